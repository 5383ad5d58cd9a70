/*
 * Exposes six repository calls to the UI. Each call runs in viewModelScope and reports through its
 * own flow. Every public method emits Loading, awaits the repository and passes the response
 * through handleResponse. It then emits Success with the data when result is true, or Error with
 * msg otherwise. Any exception, including a null data or msg hitting !!, is caught and becomes an
 * Error carrying the exception message. Each flow starts at Idle, so the UI should collect the
 * flow that matches the call it makes.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AddExternalBody
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.ExternalBookingAssistantResponse
import com.norlafen.saloni_salon_assistant.pojo.Month
import com.norlafen.saloni_salon_assistant.pojo.ProfileResponse
import com.norlafen.saloni_salon_assistant.pojo.SalonServicesResponse
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import com.norlafen.saloni_salon_assistant.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The repository is supplied by constructor injection, and every call below goes through it.
 */
class ExternalBookingAssistantViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Only this class writes to this backing state. The UI reads it through the read-only view
     * below.
     */
    private val _addExternalAssistantFlow =
        MutableStateFlow<Resource<ExternalBookingAssistantResponse>>(Resource.Idle())
    /**
     * Although it is typed as SharedFlow, it is still backed by a StateFlow. It replays the
     * current value to each new collector and skips a value equal to the current one.
     */
    val addExternalAssistantFlow: SharedFlow<Resource<ExternalBookingAssistantResponse>> =
        _addExternalAssistantFlow.asSharedFlow()

    private val _getMonthsAssistantFlow =
        MutableStateFlow<Resource<List<Month>>>(Resource.Idle())
    val getMonthsAssistantFlow: SharedFlow<Resource<List<Month>>> =
        _getMonthsAssistantFlow.asSharedFlow()

    private val _getDaysAssistantFlow =
        MutableStateFlow<Resource<List<Date>>>(Resource.Idle())
    val getDaysAssistantFlow: SharedFlow<Resource<List<Date>>> =
        _getDaysAssistantFlow.asSharedFlow()


    private val _getTimesAssistantFlow =
        MutableStateFlow<Resource<List<Time>>>(Resource.Idle())
    val getTimesAssistantFlow: SharedFlow<Resource<List<Time>>> =
        _getTimesAssistantFlow.asSharedFlow()



    private val _profileFlow =
        MutableStateFlow<Resource<ProfileResponse>>(Resource.Idle())
    val profileFlow: SharedFlow<Resource<ProfileResponse>> = _profileFlow.asSharedFlow()


    private val _getCategoryServicesFlow =
        MutableStateFlow<Resource<SalonServicesResponse>>(Resource.Idle())
    val getCategoryServicesFlow: SharedFlow<Resource<SalonServicesResponse>> =
        _getCategoryServicesFlow.asSharedFlow()

    /**
     * Returns the launched Job. Calling it again before the first call finishes starts a second
     * coroutine on the same flow, so emissions from both calls can interleave.
     */
    fun addExternalAssistant(addExternalBody: AddExternalBody)
    = viewModelScope.launch {
        try {
            // Loading is emitted before the request, so the UI shows progress even if the call
            // then fails at once.
            _addExternalAssistantFlow.emit(Resource.Loading())
            val response = repository.addExternalAssistant(addExternalBody)
            val mainResponse = handleResponse(response)
            if (mainResponse.result)
                // If result is true but data is null, !! throws a NullPointerException, and the
                // catch below reports it as an Error.
                _addExternalAssistantFlow.emit(Resource.Success(mainResponse.data!!))
            else
                _addExternalAssistantFlow.emit(Resource.Error(null, mainResponse.msg!!))
        } catch (e: Exception) {
            // When e.message is null, toString() yields the text "null" as the error message.
            _addExternalAssistantFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }



    /**
     * Follows the same Loading, Success or Error sequence as addExternalAssistant, writing to the
     * months flow.
     */
    fun getMonthsAssistant()
            = viewModelScope.launch {
        try {
            _getMonthsAssistantFlow.emit(Resource.Loading())
            val response = repository.getMonthsAssistant()
            val mainResponse = handleResponse(response)
            if (mainResponse.result)
                _getMonthsAssistantFlow.emit(Resource.Success(mainResponse.data!!))
            else
                _getMonthsAssistantFlow.emit(Resource.Error(null, mainResponse.msg!!))
        } catch (e: Exception) {
            _getMonthsAssistantFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    /**
     * The months string goes to the repository unchanged, and no check for empty or blank input is
     * made here.
     */
    fun getDaysAssistant(months:String)
            = viewModelScope.launch {
        try {
            _getDaysAssistantFlow.emit(Resource.Loading())
            val response = repository.getDaysAssistant(months)
            val mainResponse = handleResponse(response)
            if (mainResponse.result)
                _getDaysAssistantFlow.emit(Resource.Success(mainResponse.data!!))
            else
                _getDaysAssistantFlow.emit(Resource.Error(null, mainResponse.msg!!))
        } catch (e: Exception) {
            _getDaysAssistantFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    /**
     * The public parameter order is serviceId, date, userId. Callers follow this order, and the
     * reordering happens only in the repository call.
     */
    fun getTimesAssistant(serviceId: String, date: String, userId: String)
            = viewModelScope.launch {
        try {
            _getTimesAssistantFlow.emit(Resource.Loading())
            // The repository takes the arguments in the order userId, date, serviceId
            val response = repository.getTimesAssistant(userId,date,serviceId)
            val mainResponse = handleResponse(response)
            if (mainResponse.result)
                _getTimesAssistantFlow.emit(Resource.Success(mainResponse.data!!))
            else
                _getTimesAssistantFlow.emit(Resource.Error(null, mainResponse.msg!!))
        } catch (e: Exception) {
            _getTimesAssistantFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    fun getAssistantProfile()
            = viewModelScope.launch {
        try {
            // The profile flow keeps its last Success until the next call replaces it with
            // Loading.
            _profileFlow.emit(Resource.Loading())
            val response = repository.getAssistantProfile()
            val mainResponse = handleResponse(response)
            if (mainResponse.result)
                _profileFlow.emit(Resource.Success(mainResponse.data!!))
            else
                _profileFlow.emit(Resource.Error(null, mainResponse.msg!!))
        } catch (e: Exception) {
            _profileFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }

    /**
     * categoryId is forwarded unchanged. The result replaces whatever the flow held, including
     * services loaded for a previous category.
     */
    fun getCategoryServices(categoryId: String)
            = viewModelScope.launch {
        try {
            _getCategoryServicesFlow.emit(Resource.Loading())
            val response = repository.getCategoryServices(categoryId)
            val mainResponse = handleResponse(response)
            if (mainResponse.result)
                _getCategoryServicesFlow.emit(Resource.Success(mainResponse.data!!))
            else
                _getCategoryServicesFlow.emit(Resource.Error(null, mainResponse.msg!!))
        } catch (e: Exception) {
            _getCategoryServicesFlow.emit(Resource.Error(null, e.message.toString()))
        }
    }
}
