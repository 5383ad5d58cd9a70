/*
 * Wraps the assistant's Income in a single field named income.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AssistantResource(val income: Income)
