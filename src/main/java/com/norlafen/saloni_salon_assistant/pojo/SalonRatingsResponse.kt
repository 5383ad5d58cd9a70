/*
 * Pairs the review list with totals read from the total_rates JSON key.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class SalonRatingsResponse(
    val ratings: List<Review>,
    @SerializedName("total_rates")
    val totalRates: TotalRates
)
