/*
 * Full salon profile as Gson reads it, combining contact details, location, rating totals,
 * assistants, images and categories in one object.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * The salon_name key maps to name, and every field is declared non-null.
 */
data class SalonProfile(
    @SerializedName("salon_name")
    val name: String,
    val assistants: List<Assistant>,
    val description: String,
    val address: String,
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    val lat: String,
    val lng: String,
    val link: String,
    val city: String,
    val rate: Double,
    @SerializedName("rate_count")
    val rateCount: Int,
    val images: List<Image>,
    val categories: List<SalonCat>
)
