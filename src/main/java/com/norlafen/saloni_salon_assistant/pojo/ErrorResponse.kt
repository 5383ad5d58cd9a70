/*
 * Error payload pairing a status string with a message text.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class ErrorResponse(val status: String, val msg: String)
