/*
 * Backs the salon's bookings screen with one state flow per server call: previous and current
 * reserves, a single reserve's details, status change, cancellation, and reading and toggling the
 * active flag. Each public method launches a coroutine in viewModelScope that emits Loading,
 * awaits the repository call passed through handleResponse, and then emits Success with the
 * returned data or Error with a message. The flows are independent, so no call order is needed
 * between methods. Creating the ViewModel also sends a token update whose outcome is only logged.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AssistantCurrentReserveInfoResponse
import com.norlafen.saloni_salon_assistant.pojo.AssistantCurrentReservesResponse
import com.norlafen.saloni_salon_assistant.pojo.AssistantPreviousReservesResponse
import com.norlafen.saloni_salon_assistant.pojo.IsActiveResponse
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

/**
 * Hilt injects the repository, and all work runs in viewModelScope, so pending calls are cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class BookingsSalonViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Every backing flow starts at Idle, so a screen that collects before any request sees Idle
     * instead of waiting.
     */
    private val _previousReservesFlow: MutableStateFlow<Resource<AssistantPreviousReservesResponse>> =
        MutableStateFlow(Resource.Idle())
    /**
     * Each public flow is a read-only view of its MutableStateFlow; because a StateFlow sits
     * underneath, a new collector immediately receives the latest Resource.
     */
    val previousReservesFlow: SharedFlow<Resource<AssistantPreviousReservesResponse>> =
        _previousReservesFlow.asSharedFlow()

    private val _currentReservesFlow: MutableStateFlow<Resource<AssistantCurrentReservesResponse>> =
        MutableStateFlow(Resource.Idle())
    val currentReservesFlow: SharedFlow<Resource<AssistantCurrentReservesResponse>> =
        _currentReservesFlow.asSharedFlow()

    private val _currentReserveInfoFlow: MutableStateFlow<Resource<AssistantCurrentReserveInfoResponse>> =
        MutableStateFlow(Resource.Idle())
    val currentReserveInfoFlow: SharedFlow<Resource<AssistantCurrentReserveInfoResponse>> =
        _currentReserveInfoFlow.asSharedFlow()

    /**
     * The three action flows are typed Any because their Success payload is passed through without
     * being read here.
     */
    private val _changeStatusFlow: MutableStateFlow<Resource<Any>> =
        MutableStateFlow(Resource.Idle())
    val changeStatusFlow: SharedFlow<Resource<Any>> =
        _changeStatusFlow.asSharedFlow()

    private val _cancelReserveFlow: MutableStateFlow<Resource<Any>> =
        MutableStateFlow(Resource.Idle())
    val cancelReserveFlow: SharedFlow<Resource<Any>> =
        _cancelReserveFlow.asSharedFlow()

    private val _changeActiveSwitchFlow: MutableStateFlow<Resource<Any>> =
        MutableStateFlow(Resource.Idle())
    val changeActiveSwitchFlow: SharedFlow<Resource<Any>> =
        _changeActiveSwitchFlow.asSharedFlow()

    private val _getActiveFlagFlow: MutableStateFlow<Resource<IsActiveResponse>> =
        MutableStateFlow(Resource.Idle())
    val getActiveFlagFlow: SharedFlow<Resource<IsActiveResponse>> =
        _getActiveFlagFlow.asSharedFlow()

    init {
        // The token update starts on construction and runs alongside any later request; it never
        // touches the exposed flows.
        createToken()
    }

    // Sends the salon's FCM token to the server; outcome is only logged.
    private fun createToken() = viewModelScope.launch {
        try {
            val response = repository.updateFcmTokenSalon()
            // A false result logs the server's msg, and nothing is reported to the screen either
            // way.
            if (response.result) {
                Log.d("SalonLog", "createToken: success")
            }else{
                Log.d("SalonLog", "createToken: ${response.msg}")
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before the general Exception branch so that it gets its own
            // log line.
            Log.d("SalonLog", "exception: ${e.message}")
        }
        catch (e: Exception) {
            Log.d("SalonLog", "updateFcmToken: ${e.message}")
        }
    }

    fun getAssistantPreviousReserves() = viewModelScope.launch {
        try {
            // Loading is emitted before the request, so a collector sees Loading followed by
            // exactly one Success or Error for each call.
            _previousReservesFlow.emit(Resource.Loading())
            val response = repository.getAssistantPreviousReserves().handleResponse()
            if (response.result) {
                // If result is true but data is null, the !! throws a NullPointerException, the
                // catch below handles it, and the flow ends in Error.
                _previousReservesFlow.emit(Resource.Success(response.data!!))
            } else {
                _previousReservesFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            // e.message.toString() yields the text "null" when the exception has no message, so
            // Error always carries a string.
            _previousReservesFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    fun getAssistantCurrentReserves() = viewModelScope.launch {
        try {
            _currentReservesFlow.emit(Resource.Loading())
            val response = repository.getAssistantCurrentReserves().handleResponse()
            if (response.result) {
                _currentReservesFlow.emit(Resource.Success(response.data!!))
            } else {
                _currentReservesFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            _currentReservesFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    /**
     * The id and status are forwarded to the repository unchanged.
     */
    fun getAssistantCurrentReserveInfo(
        id: String,
        status: String
    ) = viewModelScope.launch {
        try {
            _currentReserveInfoFlow.emit(Resource.Loading())
            val response =
                repository.getAssistantCurrentReserveInfo(id, status).handleResponse()
            if (response.result) {
                _currentReserveInfoFlow.emit(Resource.Success(response.data!!))
            } else {
                _currentReserveInfoFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            _currentReserveInfoFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    /**
     * When called twice before the first finishes, two coroutines write to the same flow, and its
     * final value comes from whichever finishes last.
     */
    fun changeStatus(id: String) = viewModelScope.launch {
        try {
            _changeStatusFlow.emit(Resource.Loading())
            val response = repository.changeStatus(id).handleResponse()
            if (response.result) {
                _changeStatusFlow.emit(Resource.Success(response.data!!))
            } else {
                _changeStatusFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            _changeStatusFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    fun cancelReserve(id: String) = viewModelScope.launch {
        try {
            _cancelReserveFlow.emit(Resource.Loading())
            // The cancellation request is keyed only by the reserve id, with the same Loading,
            // then Success or Error sequence as the other calls.
            val response = repository.cancelReserve(id).handleResponse()
            if (response.result) {
                _cancelReserveFlow.emit(Resource.Success(response.data!!))
            } else {
                _cancelReserveFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            _cancelReserveFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    /**
     * No argument is sent, so this class never states the desired on/off value; the current flag
     * is read through getActiveFlag.
     */
    fun changeActiveSwitch() = viewModelScope.launch {
        try {
            _changeActiveSwitchFlow.emit(Resource.Loading())
            val response = repository.changeActiveSwitch().handleResponse()
            if (response.result) {
                _changeActiveSwitchFlow.emit(Resource.Success(response.data!!))
            } else {
                _changeActiveSwitchFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            _changeActiveSwitchFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    fun getActiveFlag() = viewModelScope.launch {
        try {
            _getActiveFlagFlow.emit(Resource.Loading())
            // A successful read yields an IsActiveResponse. On a false result, the !! on msg
            // throws if the server sent no message, and the catch then emits Error with the
            // exception's message instead.
            val response = repository.getActiveFlag().handleResponse()
            if (response.result) {
                _getActiveFlagFlow.emit(Resource.Success(response.data!!))
            } else {
                _getActiveFlagFlow.emit(Resource.Error(null, response.msg!!))
            }
        } catch (e: Exception) {
            _getActiveFlagFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

}
