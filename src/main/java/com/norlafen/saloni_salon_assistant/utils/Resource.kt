/*
 * Holds the request states that view models emit and fragments collect.
 */
package com.norlafen.saloni_salon_assistant.utils

/**
 * The state of one request as the screens collect it. Idle and Loading carry nothing, and read the
 * same whether written Resource.Idle or Resource.Idle(). Error takes its text under any of the names
 * its callers use (message, msg or errorMsg).
 */
sealed class Resource<out T>(val data: T? = null, val message: String? = null) {
    object Idle : Resource<Nothing>() {
        operator fun invoke() = this
    }

    object Loading : Resource<Nothing>() {
        operator fun invoke() = this
    }

    class Success<out T>(data: T) : Resource<T>(data)

    /**
     * The defaults chain message into msg into errorMsg, and only the last reaches the base class.
     * So Error(msg = "x") has message x, and when both message and msg are given, msg wins.
     */
    class Error<out T>(
        data: T? = null,
        message: String? = null,
        msg: String? = message,
        errorMsg: String? = msg
    ) : Resource<T>(data, errorMsg)
}
