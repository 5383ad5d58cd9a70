/*
 * Wraps a list of Contact records under the JSON key contact.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class ContactResponse(val contact: List<Contact>)
