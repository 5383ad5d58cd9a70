/*
 * Maps one JSON work time entry; fromTime and toTime are kept as strings.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class WorkTime(
    val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("from_time") val fromTime: String,
    @SerializedName("to_time") val toTime: String
)
