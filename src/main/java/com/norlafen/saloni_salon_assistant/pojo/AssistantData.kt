/*
 * Describes an assistant's profile, categories, income and flags, with country_code and
 * reserve_flag mapped by Gson; being Serializable, its nested AssistantCat and Income values must
 * be serializable too.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssistantData(val id: Int, @SerializedName("name")val name: String, val phone: String, @SerializedName("country_code")val countryCode: String, val image: String, val categories: List<AssistantCat>, val income: Income, val flag: Int, @SerializedName("reserve_flag") val reserveFlag: Int) : Serializable
