/*
 * Response wrapping the salon profile in data, plus the integer salon_flag.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class SalonProfileResponse(
    val data: SalonProfile,
    @SerializedName("salon_flag")
    val salonFlag: Int
)
