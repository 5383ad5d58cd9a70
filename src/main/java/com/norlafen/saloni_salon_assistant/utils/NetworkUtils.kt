/*
 * Turns a Retrofit response into the app's MainResponse, so callers test result instead of the
 * HTTP status.
 */
package com.norlafen.saloni_salon_assistant.utils

import com.google.gson.Gson
import com.norlafen.saloni_salon_assistant.pojo.ErrorResponse
import com.norlafen.saloni_salon_assistant.pojo.MainResponse
import retrofit2.Response

/**
 * The body of a successful call; a refused call (HTTP error) becomes a MainResponse with result
 * false and the server's msg from its ErrorResponse body.
 */
fun <T> handleResponse(response: Response<MainResponse<T>>): MainResponse<T> {
    if (response.isSuccessful) return response.body()!!
    val error = Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java)
    // The unchecked cast lets null fill data of any T. Callers read data only when result is true.
    @Suppress("UNCHECKED_CAST")
    return MainResponse(false, error.msg, null as T)
}
