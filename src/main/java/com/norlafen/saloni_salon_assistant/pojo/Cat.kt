/*
 * A category with an optional icon and a mutable isSelected flag that defaults to false.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class Cat(val id: Int, val icon: String?="", val name: String, var isSelected:Boolean=false)
