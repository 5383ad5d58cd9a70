/*
 * Carries an income total as nullable text and a nullable numeric count.
 */
package com.norlafen.saloni_salon_assistant.pojo

import java.io.Serializable

data class Income(val total: String?, val count: Double?) : Serializable
