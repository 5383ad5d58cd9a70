/*
 * Holds only a worker id, which is zero when none is given.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class Worker(
    val id: Int = 0
)
