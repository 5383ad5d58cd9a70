package com.norlafen.saloni_salon_assistant.pojo

/**
 * Wraps the list of Term objects read from the terms key.
 */
data class TermsResponse(
    val terms: List<Term>
)
