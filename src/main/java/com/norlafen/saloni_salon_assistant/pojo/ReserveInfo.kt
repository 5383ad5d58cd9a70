/*
 * Holds one reservation's details with both an assistant side and a customer side. Each field is
 * read from the key in its SerializedName annotation, or from its own name if it has none.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * The image and phone fields are nullable and default to null in Kotlin construction, but id, the
 * names, dates, times and arriveStatus must be given. customerPhoneNumber and customerCountryCode
 * read the customer_p and customer_c keys.
 */
data class ReserveInfo(
        val id: Int,
        @SerializedName("salon_name") val salonName: String,
        val date: String,
        val time: String,
        @SerializedName("start_time") val startTime: String,
        @SerializedName("start_date") val startDate: String,
        val assistant: String,
        @SerializedName("assistant_image") val assistantImage: String? = null,
        @SerializedName("assistant_phone") val assistantPhone: String? = null,
        val customer: String,
        @SerializedName("customer_name") val customerName: String? = null,
        @SerializedName("customer_image") val customerImage: String? = null,
        @SerializedName("customer_phone") val customerPhone: String? = null,
        @SerializedName("customer_p") val customerPhoneNumber: String? = null,
        @SerializedName("customer_c") val customerCountryCode: String? = null,
        @SerializedName("arrive_status") val arriveStatus: Int
)
