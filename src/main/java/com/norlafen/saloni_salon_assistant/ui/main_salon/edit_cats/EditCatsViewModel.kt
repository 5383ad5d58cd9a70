/*
 * Runs five remote operations for editing salon categories and services, each with its own private
 * MutableStateFlow and a public read-only SharedFlow view. A call launches a coroutine in
 * viewModelScope, publishes Loading, passes the repository result through handleResponse and then
 * publishes Success or Error. Every flow starts at Idle. The operations share no state, so the
 * order in which they are called does not affect one another.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.EditServiceBody
import com.norlafen.saloni_salon_assistant.pojo.SalonServicesResponse
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EditCatsViewModel @Inject constructor(
    private val repository: Repository
): ViewModel() {

    /**
     * Holds the latest state of the service-page load, and only this class writes to it.
     */
    private val _getEditServicePageFlow = MutableStateFlow<Resource<Service>>(Resource.Idle())
    /**
     * This is a read-only view backed by a StateFlow, so a collector that starts late still gets
     * the current state at once.
     */
    val getEditServicePageFlow: SharedFlow<Resource<Service>> = _getEditServicePageFlow.asSharedFlow()
    /**
     * Returns the launched Job so a caller can cancel or join it. Calling again while a load runs
     * starts a second coroutine, and whichever finishes last sets the final state.
     */
    fun getEditServicePage(serviceId: String): Job = viewModelScope.launch {
        try {
            _getEditServicePageFlow.emit(Resource.Loading())
            val response = handleResponse(repository.getEditServicePage(serviceId))
            // A true result publishes the payload and any other value publishes the server
            // message. A null payload or message throws at !! and ends in the catch block below.
            when(response.result) {
                true -> _getEditServicePageFlow.emit(Resource.Success(response.data!!))
                else -> _getEditServicePageFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            // Any exception, including one from the !! checks, becomes an Error whose text is the
            // exception message, or the text "null" when the exception has none.
            _getEditServicePageFlow.emit(Resource.Error(message = "${e.message}"))
        }
    }

    private val _editServiceFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val editServiceFlow: SharedFlow<Resource<Any>> = _editServiceFlow.asSharedFlow()
    /**
     * Sends the edited service, and Success carries whatever payload comes back, typed only as
     * Any.
     */
    fun editService(editServiceBody: EditServiceBody): Job = viewModelScope.launch {
        try {
            _editServiceFlow.emit(Resource.Loading())
            val response = handleResponse(repository.editService(editServiceBody))
            when(response.result) {
                true -> _editServiceFlow.emit(Resource.Success(response.data!!))
                else -> _editServiceFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _editServiceFlow.emit(Resource.Error(message = "${e.message}"))
        }
    }

    private val _getCategoryServicesFlow = MutableStateFlow<Resource<SalonServicesResponse>>(Resource.Idle())
    val getCategoryServicesFlow: SharedFlow<Resource<SalonServicesResponse>> = _getCategoryServicesFlow.asSharedFlow()
    /**
     * Loads the services of one category, and the payload arrives as a SalonServicesResponse.
     */
    fun getCategoryServices(categoryId: String): Job = viewModelScope.launch {
        try {
            _getCategoryServicesFlow.emit(Resource.Loading())
            val response = handleResponse(repository.getCategoryServices(categoryId))
            when(response.result) {
                true -> _getCategoryServicesFlow.emit(Resource.Success(response.data!!))
                else -> _getCategoryServicesFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _getCategoryServicesFlow.emit(Resource.Error(message = "${e.message}"))
        }
    }

    private val _deleteCategoryFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val deleteCategoryFlow: SharedFlow<Resource<Any>> = _deleteCategoryFlow.asSharedFlow()
    /**
     * Even for a deletion, Success needs a non-null payload, so a response with result true but no
     * data is reported as an Error.
     */
    fun deleteCategory(categoryId: String): Job = viewModelScope.launch {
        try {
            _deleteCategoryFlow.emit(Resource.Loading())
            val response = handleResponse(repository.deleteCategory(categoryId))
            when(response.result) {
                true -> _deleteCategoryFlow.emit(Resource.Success(response.data!!))
                else -> _deleteCategoryFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _deleteCategoryFlow.emit(Resource.Error(message = "${e.message}"))
        }
    }

    private val _deleteServiceFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val deleteServiceFlow: SharedFlow<Resource<Any>> = _deleteServiceFlow.asSharedFlow()
    /**
     * Uses the same sequence as deleteCategory but is keyed by a service id and reports on its own
     * flow, so deleting a service never changes the category-deletion state.
     */
    fun deleteService(serviceId: String): Job = viewModelScope.launch {
        try {
            _deleteServiceFlow.emit(Resource.Loading())
            val response = handleResponse(repository.deleteService(serviceId))
            when(response.result) {
                true -> _deleteServiceFlow.emit(Resource.Success(response.data!!))
                else -> _deleteServiceFlow.emit(Resource.Error(message = response.msg!!))
            }
        } catch (e: Exception) {
            _deleteServiceFlow.emit(Resource.Error(message = "${e.message}"))
        }
    }

}
