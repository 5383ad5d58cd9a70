/*
 * Holds the list of current reservations, read from a field named current.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AssistantCurrentReservesResponse(val current: List<Reservation>)
