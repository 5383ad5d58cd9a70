/*
 * Holds one reservation's date, time, salon and arrival flag, and is Serializable so the object
 * can be passed whole.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Kotlin caller that omits isAssistant gets false.
 */
data class Reservation(
    val id: Int,
    val date: String,
    val time: String,
    @SerializedName("salon_name") val salonName: String,
    @SerializedName("arrive_flag") val arrivalFlag: Int,
    val isAssistant: Boolean = false
) : Serializable
