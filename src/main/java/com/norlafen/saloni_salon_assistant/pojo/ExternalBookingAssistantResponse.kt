/*
 * Holds an id and arrivalFlag, read from the JSON key arrive_flag.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class ExternalBookingAssistantResponse(val id: Int, @SerializedName("arrive_flag") val arrivalFlag: Int)
