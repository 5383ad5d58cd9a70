/*
 * Holds the messages list of a response, which starts empty by default.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class WhatsAppMessageResponse(
    @SerializedName("messages")
    var messages:ArrayList<MessageResponse> = ArrayList()
)
