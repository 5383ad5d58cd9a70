/*
 * Holds sign-up input as one Serializable object.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson writes firstName under the JSON key name, and lat and lng travel as strings.
 */
data class RegisterBody(
    @SerializedName("name")
    val firstName: String,
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    val password: String,
    val city: String,
    val address: String,
    val lat: String,
    val lng: String,
    ):Serializable
