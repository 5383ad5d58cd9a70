/*
 * Reply for one sent message, with every field nullable and mutable; status starts as a new
 * Status() when no value is passed.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("messageCount")
    var messageCount: Int? = null,
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("status")
    var status: Status? = Status()
)
