/*
 * Holds a reschedule request for Gson. Annotated properties use the snake_case key given in their
 * annotation, and the rest use their own names.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * serviceId is a list, so one request can name more than one service.
 */
data class RescheduleBody (
    @SerializedName("assistant_id")val assistantId:String,
    @SerializedName("customer_name")val customerName:String,
    val phone:String,
    @SerializedName("country_code")val countryCode:String,
    val date:String,
    val time:String,
    @SerializedName("service_id") val serviceId:List<String>,
    @SerializedName("reserve_id")val reserveId:String
)
