/*
 * All fields have defaults, so Day() is valid; dayOff maps from day_off.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Day(@SerializedName("day_off") val dayOff: Int = 0, val id: Int = 0, var isSelected: Boolean = false)
