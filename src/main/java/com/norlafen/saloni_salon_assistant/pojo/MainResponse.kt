/*
 * Wraps a payload of any type T with a result flag and an optional message.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class MainResponse<T>(val result:Boolean,val msg:String?, val data: T)
