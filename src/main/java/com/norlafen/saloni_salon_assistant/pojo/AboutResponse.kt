/*
 * Wraps the list of About entries found under the JSON key about.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AboutResponse(
    val about: List<About>,
)
