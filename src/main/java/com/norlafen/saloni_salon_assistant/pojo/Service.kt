/*
 * Models one service with category, price, duration and description; annotated fields read
 * snake_case JSON keys through Gson, and Serializable permits Java serialization of the whole
 * object.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Service(
    val id: Int,
    @SerializedName("category_id")val categoryId : Int,
    val name : String,
    @SerializedName("service_name") val serviceName: String  = "",
    val price : String = "",
    val time: String = "",
    @SerializedName("time_in_minutes")val timeInMinutes : Int,
    val description  : String = "خدمة قص الشعر، استمتعي بقصة شعر",
    var isSelected : Boolean = false
) : Serializable
