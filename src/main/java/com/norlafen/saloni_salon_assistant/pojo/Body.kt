/*
 * Carries placeholder strings that may be null; JvmOverloads gives Java a no-argument constructor.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Body @JvmOverloads constructor(
    @SerializedName("placeholders")
    var placeholders: ArrayList<String?> = arrayListOf()
)
