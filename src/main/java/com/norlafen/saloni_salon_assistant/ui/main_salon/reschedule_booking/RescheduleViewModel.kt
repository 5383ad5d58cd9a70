/*
 * Runs five independent network requests, each paired with its own state holder that the screen
 * observes. Every request method launches a coroutine in viewModelScope, publishes Loading, calls
 * the repository, passes the reply through handleResponse and then publishes either Success
 * carrying the reply's data or Error carrying its msg. Any exception thrown on that path,
 * including one from a null data or msg, is also turned into an Error. The pipelines share no
 * state, so they can be called in any order; the caller supplies the month, date and user ids that
 * the later requests need.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.MonthsResponse
import com.norlafen.saloni_salon_assistant.pojo.RescheduleBody
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Built by constructor injection; the repository is the only data source, and nothing is held here
 * beyond the latest value in each flow.
 */
class RescheduleViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {


    /**
     * Starts at Idle so a collector sees a defined value before reschedule runs; as a StateFlow it
     * keeps only the newest state and replays it to each new collector, and the read-only view
     * below keeps that behaviour.
     */
    private val _rescheduleFlow: MutableStateFlow<Resource<Any>> =
        MutableStateFlow(Resource.Idle())
    val rescheduleFlow: SharedFlow<Resource<Any>> = _rescheduleFlow.asSharedFlow()

    /**
     * Each call starts a new coroutine and returns its Job; two overlapping calls both write to
     * the same flow, so the state left at the end comes from whichever finishes last.
     */
    fun reschedule(rescheduleBody: RescheduleBody) =
        viewModelScope.launch {
            try {
                _rescheduleFlow.emit(Resource.Loading())
                val response = repository.reschedule(rescheduleBody).handleResponse()
                if (response.result) {
                    // data is asserted non-null on success; if it is null, the
                    // NullPointerException is caught below and reported as an Error.
                    _rescheduleFlow.emit(Resource.Success(response.data!!))
                } else {
                    _rescheduleFlow.emit(Resource.Error(message = response.msg!!))
                }
            } catch (e: Exception) {
                // When the exception has no message, calling toString on the null gives the text
                // "null" as the error message.
                _rescheduleFlow.emit(Resource.Error(message = e.message.toString()))
            }
        }

    private val _getAssistantsFlow:
            MutableStateFlow<Resource<List<AssistantData>>> =
        MutableStateFlow(Resource.Idle())
    val getAssistantsFlow:
            SharedFlow<Resource<List<AssistantData>>> = _getAssistantsFlow.asSharedFlow()

    /**
     * Follows the same Loading, then Success or Error sequence as reschedule, but takes no
     * arguments.
     */
    fun getAssistants() = viewModelScope.launch {
        try {
            _getAssistantsFlow.emit(Resource.Loading())
            val response = repository.getAssistants().handleResponse()
            if (response.result) {
                _getAssistantsFlow.emit(Resource.Success(response.data!!))
            } else {
                _getAssistantsFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _getAssistantsFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }


    private val _getMonthsSalonFlow: MutableStateFlow<Resource<MonthsResponse>> =
        MutableStateFlow(Resource.Idle())
    val getMonthsSalonFlow: SharedFlow<Resource<MonthsResponse>> = _getMonthsSalonFlow.asSharedFlow()

    fun getMonthsSalon() = viewModelScope.launch {
        try {
            _getMonthsSalonFlow.emit(Resource.Loading())
            val response = repository.getMonthsSalon().handleResponse()
            if (response.result) {
                _getMonthsSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _getMonthsSalonFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _getMonthsSalonFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }


    private val _getDaysSalonFlow: MutableStateFlow<Resource<List<Date>>> =
        MutableStateFlow(Resource.Idle())
    val getDaysSalonFlow: SharedFlow<Resource<List<Date>>> = _getDaysSalonFlow.asSharedFlow()

    /**
     * monthId and userId are passed unchanged to the repository; nothing here checks them for
     * blank values.
     */
    fun getDaysSalon(monthId: String, userId: String) = viewModelScope.launch {
        try {
            _getDaysSalonFlow.emit(Resource.Loading())
            val response = repository.getDaysSalon(monthId, userId).handleResponse()
            if (response.result) {
                _getDaysSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _getDaysSalonFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _getDaysSalonFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }


    private val _getTimesSalonFlow: MutableStateFlow<Resource<List<Time>>> =
        MutableStateFlow(Resource.Idle())
    val getTimesSalonFlow: SharedFlow<Resource<List<Time>>> = _getTimesSalonFlow.asSharedFlow()

    /**
     * The three ids go to the repository in the order serviceId, date, userId; date is a plain
     * String whose format is set by the caller.
     */
    fun getTimesSalon(serviceId: String, date: String, userId: String) =
        viewModelScope.launch {
            try {
                _getTimesSalonFlow.emit(Resource.Loading())
                val response = repository.getTimesSalon(serviceId, date, userId).handleResponse()
                if (response.result) {
                    _getTimesSalonFlow.emit(Resource.Success(response.data!!))
                } else {
                    _getTimesSalonFlow.emit(Resource.Error(message = response.msg!!))
                }
            } catch (e: Exception) {
                _getTimesSalonFlow.emit(Resource.Error(message = e.message.toString()))
            }
        }

}
