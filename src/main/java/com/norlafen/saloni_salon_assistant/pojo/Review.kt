/*
 * Holds one review with its date, comment, rating and author, mapped by Gson.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

/**
 * A Kotlin caller that omits id gets 1.
 */
data class Review(
        val id: Int = 1,
        val date: String,
        val comment: String,
        val rate: Double,
        val user: String,
        @SerializedName("user_id") val userId: Int
)
