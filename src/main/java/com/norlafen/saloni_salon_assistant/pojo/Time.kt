package com.norlafen.saloni_salon_assistant.pojo

/**
 * One time slot: a time string, an integer available value, and a mutable selection flag.
 */
data class Time(
    val time : String = "10:00 AM",
    val available : Int,
    var isSelected : Boolean = false
)
