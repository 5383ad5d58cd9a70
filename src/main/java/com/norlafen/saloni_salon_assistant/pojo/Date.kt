/*
 * Date entry whose freeFlag reads free_flag; only isSelected is mutable, defaulting to false.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Date(val date: String, val name: String, val number: String, @SerializedName("free_flag") val freeFlag: Int, var isSelected: Boolean = false)
