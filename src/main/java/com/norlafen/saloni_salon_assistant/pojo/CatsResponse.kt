/*
 * Holds the list of AllCats entries, read from a field named cats.
 */
package com.norlafen.saloni_salon_assistant.pojo

data class CatsResponse(val cats: List<AllCats>)
