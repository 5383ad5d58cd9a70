/*
 * Salon record mapped from JSON by Gson; the is_active and user_id keys are renamed.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, and coordinates arrive as strings.
 */
data class Salon(
    val id: Int,
    @SerializedName("is_active")
    val isActive: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    val image: String?,
    val address: String?,
    val lat: String?,
    val lng: String?,
    val rate: Double?,
    val name: String?,
    val description: String?,
    val country: String?,
    val city: String?
)
