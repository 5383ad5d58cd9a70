/*
 * Holds one assistant category, with Gson mapping cat_id and cat_name to Kotlin names;
 * Serializable like AssistantData.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssistantCat (
    @SerializedName("cat_id")
    val catId: Int,

    @SerializedName("cat_name")
    val catName: String,

    val icon: String
) : Serializable
