/*
 * Wraps a JSON messages list, which is empty when built without arguments.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class WhatsAppMessage(
    @SerializedName("messages")
    var messages: ArrayList<Messages> = ArrayList()
)
