/*
 * Carries a from and to time and the dayOff list of integers, each sent under its snake_case key.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddTimesBody(
    @SerializedName("from_time")
    val fromTime: String,
    @SerializedName("to_time")
    val toTime: String,
    @SerializedName("day_off")
    val dayOff: ArrayList<Int>,
)
