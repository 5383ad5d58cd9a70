/*
 * Runs the salon's worker (assistant) operations for the screen: listing, adding, editing and
 * deleting assistants, and loading salon categories. Each public method launches a coroutine in
 * viewModelScope, emits Loading, passes the repository reply through handleResponse, then emits
 * Success with the data or Error with the message. Any exception becomes Error too. Each operation
 * reports on its own flow, so overlapping calls to the same method can interleave their emissions.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AssistantCat
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WorkersViewModel @Inject constructor(private val repository: Repository): ViewModel() {

    /**
     * A state flow keeps only its latest value, starting at Idle, so a collector that subscribes
     * late still receives the current state; asSharedFlow exposes it read-only.
     */
    private val _getAssistantsFlow = MutableStateFlow<Resource<List<AssistantData>>>(Resource.Idle())
    val getAssistantsFlow = _getAssistantsFlow.asSharedFlow()

    // Shared without replay: a recreated view must not take an earlier delete again.
    private val _deleteAssistantFlow = MutableSharedFlow<Resource<Any>>()
    val deleteAssistantFlow = _deleteAssistantFlow.asSharedFlow()

    private val _addAssistantFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val addAssistantFlow = _addAssistantFlow.asSharedFlow()

    private val _getSalonCategoriesFlow = MutableStateFlow<Resource<List<AssistantCat>>>(Resource.Idle())
    val getSalonCategoriesFlow = _getSalonCategoriesFlow.asSharedFlow()

    private val _editAssistantFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val editAssistantFlow = _editAssistantFlow.asSharedFlow()

    /**
     * Returns the launched Job, so a caller can cancel or join the request.
     */
    fun getAssistants() = viewModelScope.launch{
        try{
            _getAssistantsFlow.emit(Resource.Loading())
            val response = handleResponse(repository.getAssistants())
            if (response.result)
                // If result is true but data is null, the !! throws, and the catch below turns
                // that into an Error.
                _getAssistantsFlow.emit(Resource.Success(response.data!!))
            else
                _getAssistantsFlow.emit(Resource.Error(msg = response.msg!!))
        }catch (e:java.lang.Exception){
            // When the exception has no message, toString on the null yields the text "null" as
            // the error message.
            _getAssistantsFlow.emit(Resource.Error(msg = e.message.toString()))
        }

    }

    fun deleteAssistant(userId: String) = viewModelScope.launch{
        try{
            // With no buffer and no replay, emit suspends until every current collector has taken
            // the value, and a value emitted while nobody collects is dropped.
            _deleteAssistantFlow.emit(Resource.Loading())
            val response = handleResponse(repository.deleteAssistant(userId))
            if (response.result)
                _deleteAssistantFlow.emit(Resource.Success(response.data!!))
            else
                _deleteAssistantFlow.emit(Resource.Error(msg = response.msg!!))
        }catch (e:java.lang.Exception){
            _deleteAssistantFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
    /**
     * The image may be null; it is handed to the repository unchanged, as are the category ids.
     */
    fun addAssistant(first_name: String,phone: String,country_code: String, password: String, category_ids: List<String>, image: File?) = viewModelScope.launch{
        try{
            _addAssistantFlow.emit(Resource.Loading())
            val response = handleResponse(repository.addAssistant(first_name, phone, country_code, password, category_ids, image))
            if (response.result)
                _addAssistantFlow.emit(Resource.Success(response.data!!))
            else
                _addAssistantFlow.emit(Resource.Error(msg = response.msg!!))
        }catch (e:java.lang.Exception){
            _addAssistantFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * Feeds the category list, most likely for choosing an assistant's categories in the add and
     * edit forms.
     */
    fun getSalonCategories() = viewModelScope.launch{
        try{
            _getSalonCategoriesFlow.emit(Resource.Loading())
            val response = handleResponse(repository.getSalonCategories())
            if (response.result)
                _getSalonCategoriesFlow.emit(Resource.Success(response.data!!))
            else
                _getSalonCategoriesFlow.emit(Resource.Error(msg = response.msg!!))
        }catch (e:java.lang.Exception){
            _getSalonCategoriesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }


    /**
     * Takes the same fields as addAssistant plus userId, and reports on a separate flow, so add
     * and edit results never mix.
     */
    fun editAssistant(userId: String, first_name: String, phone: String, country_code: String, password: String, category_ids: List<String>, image: File?) = viewModelScope.launch{
        try{
            _editAssistantFlow.emit(Resource.Loading())
            val response = handleResponse(repository.editAssistant(userId, first_name,phone,country_code,password, category_ids, image))
            if (response.result)
                _editAssistantFlow.emit(Resource.Success(response.data!!))
            else
                _editAssistantFlow.emit(Resource.Error(msg = response.msg!!))
        }catch (e:java.lang.Exception){
            _editAssistantFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }



}
