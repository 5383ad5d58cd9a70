/*
 * Models the registration reply: the new user's details plus an access token and its type.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * isOwner is a String here, unlike the Int? used in Profile.
 */
data class RegisterResponse(
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("is_owner")
    val isOwner: String,
    val token: String,
    @SerializedName("token_type")
    val tokenType: String
)
