/*
 * Carries one slider entry: an integer id and an image string, defaulting to zero and empty.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class SalonSlider(
    val id: Int = 0,
    val image: String = ""
)
