/*
 * Serializable salon category whose mutable isSelected flag, false by default, also affects equals
 * and hashCode.
 */
package com.norlafen.saloni_salon_assistant.pojo

import java.io.Serializable

data class SalonCat(
    val id: Int ,
    val icon: String,
    val name: String,
    var isSelected: Boolean = false
) : Serializable
