/*
 * Carries the same booking fields as AddExternalBody plus userId, which Gson writes under the key
 * assistant_id rather than user_id. The service id list may hold null entries.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class AddExternalSalonBody(
    @SerializedName("assistant_id")
    val userId: String,
    @SerializedName("customer_name")
    val customerName: String,
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("service_id")
    val serviceIds: List<Int?>,
    val date: String,
    val time: String,
)
