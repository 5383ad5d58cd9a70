/*
 * Maps a user record from JSON, binding the snake_case keys to properties; isOwner is kept as the
 * Int it arrives as.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class User(
    val id: Int,
    @SerializedName("first_name") val firstName: String,
    val phone: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("is_owner") val isOwner: Int,
    val photo: String
)
