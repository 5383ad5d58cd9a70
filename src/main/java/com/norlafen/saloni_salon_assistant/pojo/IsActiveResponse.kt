/*
 * Reads the JSON "is_active" field into an Int named isActive.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class IsActiveResponse(@SerializedName("is_active") val isActive: Int)
