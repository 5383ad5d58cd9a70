/*
 * Response holding only the salon's service list under the services key.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class SalonServicesResponse(
    val services: List<Service>
)
