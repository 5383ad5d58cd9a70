package com.norlafen.saloni_salon_assistant.pojo

/**
 * name is the label shown in the months list; value is what the days call sends back.
 */
data class Month(val name: String, val value: String)
