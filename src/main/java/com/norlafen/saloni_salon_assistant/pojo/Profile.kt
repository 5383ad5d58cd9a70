/*
 * Models a user profile as Gson reads it, mapping snake_case JSON keys onto Kotlin properties
 * through SerializedName.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * Phone, country code, days off and categories are declared non-nullable, while every other field
 * may arrive as null.
 */
data class Profile(
    val id: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    val email: String?,
    val city: String?,
    val address: String?,
    val lng: String?,
    val lat: String?,
    val gender: Int?,
    val photo: String?,
    @SerializedName("is_owner")
    val isOwner: Int?,
    @SerializedName("salon_id")
    val salonId: Int?,
    val times:List<WorkTime>?,
    val salon: Salon?,
    @SerializedName("days_off")
    val daysOff: List<Day>,
    val categories: List<AssistantCategory>,
)
