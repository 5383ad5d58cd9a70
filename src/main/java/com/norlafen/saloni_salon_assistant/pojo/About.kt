/*
 * Holds one entry's Arabic and English text, which Gson reads from the about_ar and about_en keys.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class About(
    val id: Int,
    @SerializedName("about_ar")
    val aboutAr: String,
    @SerializedName("about_en")
    val aboutEn: String,
)
