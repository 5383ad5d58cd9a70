/*
 * Outgoing message with a fixed default sender and default callback text; to has no default.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Messages(

    @SerializedName("from")
    var from: String? = "15555550100",
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("messageId")
    var messageId: String? = UUID.randomUUID().toString(),
    @SerializedName("content")
    var content: Content? = Content(),
    @SerializedName("callbackData")
    var callbackData: String? = "Callback data"

)
