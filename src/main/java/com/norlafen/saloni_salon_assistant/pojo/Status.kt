/*
 * Holds a status and its group; every field is a nullable var defaulting to null, and each
 * annotation repeats the property name, so JSON keys match it exactly.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Status(

    @SerializedName("groupId")
    var groupId: Int? = null,

    @SerializedName("groupName")
    var groupName: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null

)
