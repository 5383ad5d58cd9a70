/*
 * Loads the salon's ratings for a screen to collect. getSalonRatings emits Loading, then either
 * Success with the response data or Error with the server's or the exception's message. The state
 * flow starts at Idle and hands each new collector the latest state.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlafen.saloni_salon_assistant.pojo.SalonRatingsResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReviewsViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    private val _getSalonRatingsFlow = MutableStateFlow<Resource<SalonRatingsResponse>>(Resource.Idle())
    val getSalonRatingsFlow: SharedFlow<Resource<SalonRatingsResponse>> = _getSalonRatingsFlow.asSharedFlow()

    fun getSalonRatings() = viewModelScope.launch {
        try {
            _getSalonRatingsFlow.emit(Resource.Loading())
            // A refused HTTP call comes back with result false and msg set. A thrown exception,
            // such as a network failure, lands in the catch instead.
            val res = handleResponse(repository.getSalonRatings())
            if (res.result) _getSalonRatingsFlow.emit(Resource.Success(res.data!!))
            else _getSalonRatingsFlow.emit(Resource.Error(msg = res.msg!!))
        } catch (e: Exception) {
            _getSalonRatingsFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
}
