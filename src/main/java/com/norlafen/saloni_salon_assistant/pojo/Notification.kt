/*
 * Holds a notification identified only by an integer id, defaulting to zero.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class Notification(
    val id:Int=0
)
