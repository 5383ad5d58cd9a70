/*
 * Immutable contact record; only phone is nullable, and linkBanner maps to link_banner.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Contact(val id: Int, val phone: String?, val website: String, val email: String, @SerializedName("link_banner") val linkBanner: String)
