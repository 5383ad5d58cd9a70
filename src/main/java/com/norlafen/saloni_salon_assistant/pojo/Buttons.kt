/*
 * Describes a button whose type defaults to URL, with an optional parameter.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Buttons(
    @SerializedName("type")
    var type: String? = "URL",

    @SerializedName("parameter")
    var parameter: String? = null
)
