/*
 * Declares the Retrofit call that posts a WhatsApp message body as JSON and decodes the reply.
 * AppModule supplies its base URL and HTTP client.
 */
package com.norlafen.saloni_salon_assistant.api

import com.norlafen.saloni_salon_assistant.pojo.WhatsAppMessage
import com.norlafen.saloni_salon_assistant.pojo.WhatsAppMessageResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface InfobipApiService {

    @Headers(
        "Content-Type: application/json",
        "Authorization: App YOUR_INFOBIP_API_KEY"
    )
    /**
     * The path is relative, so it is appended to the base URL ending in "whatsapp/1/message/".
     */
    @POST("template")
    suspend fun sendWhatsAppMessage(@Body body : WhatsAppMessage) : WhatsAppMessageResponse
}
