/*
 * Holds one assistant's id, name and image, with an optional list of categories that may be null.
 * isSelected and flag are var, so they can change after construction.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Assistant(
    val id: Int,
    @SerializedName("assistant_name")
    val name: String = "احمد محمد",
    val image: String,
    var isSelected: Boolean = false,
    var flag: Int = 0,
    val cats: List<AssistantCat>? = null
)
