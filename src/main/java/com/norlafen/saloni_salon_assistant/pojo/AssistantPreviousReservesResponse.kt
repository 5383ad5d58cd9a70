/*
 * Holds the list of past reservations, read from a field named prev.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AssistantPreviousReservesResponse(val prev: List<Reservation>)
