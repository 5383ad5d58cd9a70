/*
 * Holds one image record; Gson maps the JSON "image" key to url, while file and type stay mutable.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

data class Image(
    val id: Int = 0,
    @SerializedName("image")
    val url: String = "",
    var file: File? = null,
    var type: Boolean = false
) : Serializable
