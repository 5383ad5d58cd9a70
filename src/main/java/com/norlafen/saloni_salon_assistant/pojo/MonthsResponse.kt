/*
 * Wraps the list of Month entries found under the months key.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class MonthsResponse(val months: List<Month>)
