/*
 * Pairs an integer id with a name string; neither has a default.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class ServiceName(
    val id: Int,
    val name: String
)
