/*
 * Holds one term's id plus text read from the term_ar and term_en JSON keys.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Term(
    val id: Int,
    @SerializedName("term_ar")
    val termAr: String,
    @SerializedName("term_en")
    val termEn: String
)
