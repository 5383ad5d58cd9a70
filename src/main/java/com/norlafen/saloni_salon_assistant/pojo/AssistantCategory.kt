/*
 * Wraps a single Cat in a field named category.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AssistantCategory(val category: Cat)
