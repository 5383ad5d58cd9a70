/*
 * Groups a body and a button list for Gson; body defaults to a new Body, buttons to an empty
 * ArrayList.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TemplateData(
    @SerializedName("body")
    var body: Body? = Body(),

    @SerializedName("buttons")
    var buttons: ArrayList<Buttons> = arrayListOf()
)
