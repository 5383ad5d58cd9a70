/*
 * Runs the external-booking screen's server requests and reports each one's progress and outcome
 * through its own state flow. Each public method launches a coroutine in viewModelScope. It emits
 * Loading, awaits one repository call and passes the result through handleResponse, then emits
 * Success with the data or Error with the message. The six flows share no state and no method
 * reads another's result, so the screen must pass ids such as monthId or serviceId taken from
 * earlier results. Failures, including a missing data or msg, end up as Error rather than being
 * thrown to the caller.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AddExternalSalonBody
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.ExternalBookingAssistantResponse
import com.norlafen.saloni_salon_assistant.pojo.MonthsResponse
import com.norlafen.saloni_salon_assistant.pojo.SalonServicesResponse
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import com.norlafen.saloni_salon_assistant.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ExternalBookingViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * The backing MutableStateFlow starts at Idle and keeps its latest value, so a collector that
     * subscribes late still receives the last Loading, Success or Error. Exposing it through
     * asSharedFlow keeps emit out of the screen's reach. A value equal to the current one is not
     * delivered again.
     */
    private val _getAssistantsFlow = MutableStateFlow<Resource<List<AssistantData>>>(Resource.Idle())
    val getAssistantsFlow: SharedFlow<Resource<List<AssistantData>>> = _getAssistantsFlow.asSharedFlow()

    private val _getMonthsSalonFlow = MutableStateFlow<Resource<MonthsResponse>>(Resource.Idle())
    val getMonthsSalonFlow: SharedFlow<Resource<MonthsResponse>> = _getMonthsSalonFlow.asSharedFlow()

    private val _getDaysSalonFlow = MutableStateFlow<Resource<List<Date>>>(Resource.Idle())
    val getDaysSalonFlow: SharedFlow<Resource<List<Date>>> = _getDaysSalonFlow.asSharedFlow()

    private val _getTimesSalonFlow = MutableStateFlow<Resource<List<Time>>>(Resource.Idle())
    val getTimesSalonFlow: SharedFlow<Resource<List<Time>>> = _getTimesSalonFlow.asSharedFlow()

    private val _addExternalSalonFlow = MutableStateFlow<Resource<ExternalBookingAssistantResponse>>(Resource.Idle())
    val addExternalSalonFlow: SharedFlow<Resource<ExternalBookingAssistantResponse>> = _addExternalSalonFlow.asSharedFlow()

    private val _getCategoryServicesFlow = MutableStateFlow<Resource<SalonServicesResponse>>(Resource.Idle())
    val getCategoryServicesFlow: SharedFlow<Resource<SalonServicesResponse>> = _getCategoryServicesFlow.asSharedFlow()

    /**
     * Returns the launched Job, so a caller can cancel the request. Calling again while a request
     * runs starts a second coroutine that writes the same flow, and whichever finishes last sets
     * the final value.
     */
    fun getAssistants() = viewModelScope.launch {
        try {
            _getAssistantsFlow.emit(Resource.Loading())
            val apiResponse = repository.getAssistants()
            val response = handleResponse(apiResponse)
            if (response.result) {
                // The !! throws NullPointerException when the response reports success but carries
                // no data. The catch below turns that into an Error instead of a crash.
                _getAssistantsFlow.emit(Resource.Success(response.data!!))
            } else {
                _getAssistantsFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            // When the exception has no message, toString on null yields the text "null", so the
            // Error message is a non-null string.
            _getAssistantsFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    fun getMonthsSalon() = viewModelScope.launch {
        try {
            _getMonthsSalonFlow.emit(Resource.Loading())
            val apiResponse = repository.getMonthsSalon()
            val response = handleResponse(apiResponse)
            if (response.result) {
                _getMonthsSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _getMonthsSalonFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _getMonthsSalonFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * monthId and userId go to the repository unchanged; nothing here checks that they are
     * non-empty.
     */
    fun getDaysSalon(monthId: String, userId: String) = viewModelScope.launch {
        try {
            _getDaysSalonFlow.emit(Resource.Loading())
            val apiResponse = repository.getDaysSalon(monthId, userId)
            val response = handleResponse(apiResponse)
            if (response.result) {
                _getDaysSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _getDaysSalonFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _getDaysSalonFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * Until the Loading below is emitted, collectors still see the previous list of times.
     */
    fun getTimesSalon(serviceId: String, date: String, userId: String) = viewModelScope.launch {
        try {
            _getTimesSalonFlow.emit(Resource.Loading())
            val apiResponse = repository.getTimesSalon(serviceId, date, userId)
            val response = handleResponse(apiResponse)
            if (response.result) {
                _getTimesSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _getTimesSalonFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _getTimesSalonFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * If the server rejects the booking with a null msg, the !! on msg throws. The catch then
     * reports Error with the exception's message instead of the server's.
     */
    fun addExternalSalon(addExternalSalonBody: AddExternalSalonBody) = viewModelScope.launch {
        try {
            _addExternalSalonFlow.emit(Resource.Loading())
            val apiResponse = repository.addExternalSalon(addExternalSalonBody)
            val response = handleResponse(apiResponse)
            if (response.result) {
                _addExternalSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _addExternalSalonFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _addExternalSalonFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * Follows the same Loading, request, then Success-or-Error sequence as the other methods,
     * keyed by categoryId alone.
     */
    fun getCategoryServices(categoryId: String) = viewModelScope.launch {
        try {
            _getCategoryServicesFlow.emit(Resource.Loading())
            val apiResponse = repository.getCategoryServices(categoryId)
            val response = handleResponse(apiResponse)
            if (response.result) {
                _getCategoryServicesFlow.emit(Resource.Success(response.data!!))
            } else {
                _getCategoryServicesFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _getCategoryServicesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
}
