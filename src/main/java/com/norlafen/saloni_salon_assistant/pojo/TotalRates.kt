package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * Pairs a Double rate with an integer read from the rate_count key.
 */
data class TotalRates(
    val rate : Double ,
    @SerializedName("rate_count") val rateCount : Int
)
