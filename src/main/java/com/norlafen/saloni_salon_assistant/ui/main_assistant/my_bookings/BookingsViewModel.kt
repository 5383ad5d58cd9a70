/*
 * Holds the state of the assistant's bookings screen. It has four kinds of request: previous
 * reserves, current reserves, one reserve's details and a status change. Each launches a coroutine
 * in viewModelScope and emits into its own flow, first Loading, then Success with the response
 * data or Error with a message. Each private MutableStateFlow starts at Idle and is exposed as a
 * read-only SharedFlow, so a new collector receives the latest value. Constructing the view model
 * also sends the push token once.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AssistantCurrentReserveInfoResponse
import com.norlafen.saloni_salon_assistant.pojo.AssistantCurrentReservesResponse
import com.norlafen.saloni_salon_assistant.pojo.AssistantPreviousReservesResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BookingsViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /**
     * Being a StateFlow, it skips values equal to the current one and a slow collector sees only
     * the latest, so a quick Loading followed by Success may reach the UI as Success alone.
     */
    private val _previousReservesFlow = MutableStateFlow<Resource<AssistantPreviousReservesResponse>>(Resource.Idle())
    val previousReservesFlow: SharedFlow<Resource<AssistantPreviousReservesResponse>> = _previousReservesFlow.asSharedFlow()

    private val _currentReservesFlow = MutableStateFlow<Resource<AssistantCurrentReservesResponse>>(Resource.Idle())
    val currentReservesFlow: SharedFlow<Resource<AssistantCurrentReservesResponse>> = _currentReservesFlow.asSharedFlow()

    private val _currentReserveInfoFlow = MutableStateFlow<Resource<AssistantCurrentReserveInfoResponse>>(Resource.Idle())
    val currentReserveInfoFlow: SharedFlow<Resource<AssistantCurrentReserveInfoResponse>> = _currentReserveInfoFlow.asSharedFlow()

    /**
     * Typed with Any so the payload of the status-change call can be carried whatever its type.
     */
    private val _changeStatusFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val changeStatusFlow: SharedFlow<Resource<Any>> = _changeStatusFlow.asSharedFlow()
    /**
     * Runs on every construction of this view model, so the token is sent once per instance and
     * not again on each screen redraw.
     */
    init {
        createToken()
    }
    // Sends the assistant's push token to the server; the outcome is only logged.
    private fun createToken() = viewModelScope.launch {
        try {
            val response = repository.updateFcmTokenAssistant()
            if (response.result) Log.d("isllam", "createToken: success")
            else Log.d("isllam", "createToken: ${response.msg}")
        } catch (e: CancellationException) {
            Log.d("isllam", "exception: ${e.message}")
        } catch (e: Exception) {
            Log.d("isllam", "updateFcmToken: ${e.message}")
        }
    }
    fun getAssistantPreviousReserves() = viewModelScope.launch {
        try {
            _previousReservesFlow.emit(Resource.Loading())
            val response = repository.getAssistantPreviousReserves().handleResponse()
            // If result is true but data is null, the !! throws and the catch below reports it as
            // an Error; the same holds for a null msg on the next line.
            if (response.result) _previousReservesFlow.emit(Resource.Success(response.data!!))
            else _previousReservesFlow.emit(Resource.Error(msg = response.msg!!))
        } catch (e: Exception) {
            // A null exception message turns into the text "null" here.
            _previousReservesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
    fun getAssistantCurrentReserves() = viewModelScope.launch {
        try {
            _currentReservesFlow.emit(Resource.Loading())
            val response = repository.getAssistantCurrentReserves().handleResponse()
            if (response.result) _currentReservesFlow.emit(Resource.Success(response.data!!))
            else _currentReservesFlow.emit(Resource.Error(msg = response.msg!!))
        } catch (e: Exception) {
            _currentReservesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
    /**
     * Both arguments go unchanged to the repository; this method neither checks them nor changes
     * them.
     */
    fun getAssistantCurrentReserveInfo(id: String, status: String) = viewModelScope.launch {
        try {
            _currentReserveInfoFlow.emit(Resource.Loading())
            val response = repository.getAssistantCurrentReserveInfo(id, status).handleResponse()
            if (response.result) _currentReserveInfoFlow.emit(Resource.Success(response.data!!))
            else _currentReserveInfoFlow.emit(Resource.Error(msg = response.msg!!))
        } catch (e: Exception) {
            _currentReserveInfoFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
    /**
     * Each call starts a separate coroutine, so overlapping calls emit into the same flow and
     * their Loading, Success and Error values can interleave.
     */
    fun changeStatus(id: String) = viewModelScope.launch {
        try {
            _changeStatusFlow.emit(Resource.Loading())
            val response = repository.changeStatus(id).handleResponse()
            if (response.result) _changeStatusFlow.emit(Resource.Success(response.data!!))
            else _changeStatusFlow.emit(Resource.Error(msg = response.msg!!))
        } catch (e: Exception) {
            _changeStatusFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
}
