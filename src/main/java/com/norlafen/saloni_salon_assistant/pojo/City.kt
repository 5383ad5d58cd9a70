/*
 * Immutable value holding a city's numeric id and its name.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class City(val id: Int, val name: String)
