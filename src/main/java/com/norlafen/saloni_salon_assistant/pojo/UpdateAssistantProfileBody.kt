/*
 * Holds the name, phone, country code and optional image file for an assistant profile update, and
 * converts the text fields into multipart parts.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.HashMap

data class UpdateAssistantProfileBody(
    val name: String,
    @SerializedName("country_code") val countryCode: String,
    val phone: String,
    val image: File?
)

/**
 * Returns a map keyed by form field name, with each value typed multipart/form-data; the image is
 * not included in the map.
 */
fun UpdateAssistantProfileBody.toMap(): Map<String, RequestBody> {
    val map = HashMap<String, RequestBody>()
    map["name"] = name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["phone"] = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["country_code"] = countryCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return map
}
