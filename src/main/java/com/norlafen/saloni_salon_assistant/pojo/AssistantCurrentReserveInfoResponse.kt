/*
 * Pairs a list of reservation details with a services list that may be null.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class AssistantCurrentReserveInfoResponse(val data: List<ReserveInfo>, val services: List<Service>? = null)
