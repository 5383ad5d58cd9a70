/*
 * Service-edit request body; every value is a String, and the ids and hidePrice use snake_case
 * JSON keys.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class EditServiceBody(
    @SerializedName("service_id") val serviceId: String,
    @SerializedName("category_id") val categoryId: String,
    val name: String,
    val price: String,
    val time: String,
    @SerializedName("hide_price") val hidePrice: String = "0",
    val description: String
)
