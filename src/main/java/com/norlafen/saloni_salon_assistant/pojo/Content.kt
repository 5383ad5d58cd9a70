/*
 * Mutable, all-nullable payload; with no arguments it holds template saloni, a default
 * TemplateData and language ar.
 */
package com.norlafen.saloni_salon_assistant.pojo

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("templateName") var templateName: String? = "saloni",
    @SerializedName("templateData") var templateData: TemplateData? = TemplateData(),
    @SerializedName("language") var language: String? = "ar"
)
