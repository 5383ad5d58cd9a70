package com.norlafen.saloni_salon_assistant.utils

/**
 * The state of one request as the screens collect it. Error takes its text under any of the names
 * its callers use (message, msg or errorMsg).
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Idle<T> : Resource<T>()
    class Loading<T> : Resource<T>()
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(
        data: T? = null,
        message: String? = null,
        msg: String? = message,
        errorMsg: String? = msg
    ) : Resource<T>(data, errorMsg)
}
