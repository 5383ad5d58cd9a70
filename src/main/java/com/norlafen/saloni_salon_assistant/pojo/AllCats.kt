/*
 * Holds one category entry whose is_active and selected flags are plain integers.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AllCats(
    val id: Int,
    val icon: String,
    val is_active: Int,
    val selected: Int,
    val name: String
)
