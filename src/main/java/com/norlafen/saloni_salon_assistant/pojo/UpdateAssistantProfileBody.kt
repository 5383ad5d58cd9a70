package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * toMap sends only the three text fields and leaves out image.
 */
data class UpdateAssistantProfileBody(
    val name: String,
    @SerializedName("country_code") val countryCode: String,
    val phone: String,
    val image: File?
)
