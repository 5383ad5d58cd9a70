/*
 * Pairs a list of income entries with one separate overall income entry.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class IncomeResponse(val data: List<Income>, val income: Income)
