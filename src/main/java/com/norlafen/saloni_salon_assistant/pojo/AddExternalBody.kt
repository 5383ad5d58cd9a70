/*
 * Carries a customer's name, phone and country code, the chosen service ids, and a date and time;
 * Gson writes the whole id list under the single key service_id.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class AddExternalBody(
    @SerializedName("customer_name")
    val customerName: String,
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("service_id")
    val serviceIds: List<Int>,
    val date: String,
    val time: String,
)
