/*
 * Login request body; countryCode and isOwner serialize as snake_case keys, and isOwner defaults
 * to 0.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class LoginBody(
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    val password: String,
    @SerializedName("is_owner")
    val isOwner:Int = 0
)
