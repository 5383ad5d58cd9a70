/*
 * Wraps a profile reply: profile list, integer flag and assistant resources, each nullable.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class ProfileResponse(
    val user:List<Profile>?,
    val flag:Int?,
    val resource:List<AssistantResource>?
)
