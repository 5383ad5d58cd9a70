/*
 * Login reply holding a token string plus the accompanying User object.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class LoginResponse(val token: String, val user: User)
