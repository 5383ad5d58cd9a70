/*
 * Sends a WhatsApp template message through InfobipApiService. Each call builds one request
 * holding one message for one number. The suspend call returns the service's
 * WhatsAppMessageResponse.
 */
package com.norlafen.saloni_salon_assistant.repository

import com.norlafen.saloni_salon_assistant.api.InfobipApiService
import com.norlafen.saloni_salon_assistant.pojo.Body
import com.norlafen.saloni_salon_assistant.pojo.Buttons
import com.norlafen.saloni_salon_assistant.pojo.Content
import com.norlafen.saloni_salon_assistant.pojo.Messages
import com.norlafen.saloni_salon_assistant.pojo.TemplateData
import com.norlafen.saloni_salon_assistant.pojo.WhatsAppMessage
import com.norlafen.saloni_salon_assistant.pojo.WhatsAppMessageResponse

import javax.inject.Inject

class WhatsappRepo @Inject constructor(
    private val api: InfobipApiService
) {

    /**
     * The same message value fills the single body placeholder and the single button parameter. A
     * null message is therefore placed in both spots, because nothing here checks for null or
     * blank input.
     */
    suspend fun sendMessage(number: String, message: String?): WhatsAppMessageResponse {
        val request = WhatsAppMessage(
            messages = arrayListOf(
                Messages(
                    to = number,
                    content = Content(
                        templateData = TemplateData(
                            body = Body(
                                placeholders = arrayListOf(message)
                            ),
                            buttons = arrayListOf(
                                Buttons(
                                    parameter = message)
                            )
                        )
                    )
                )
            )
        )
        // Any error from the service call reaches the caller unchanged; nothing here catches it.
        return api.sendWhatsAppMessage(request)
    }
}
