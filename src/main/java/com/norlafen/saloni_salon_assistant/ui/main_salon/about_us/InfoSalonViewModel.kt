/*
 * Loads three kinds of salon information (contact, terms and about) and publishes each load's
 * progress as a stream a screen can observe. Each stream starts Idle, and calling its getter
 * launches a coroutine in the view model's scope that moves it to Loading, then to Success or
 * Error. The three streams and getters are independent.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.about_us

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlafen.saloni_salon_assistant.pojo.AboutResponse
import com.norlafen.saloni_salon_assistant.pojo.ContactResponse
import com.norlafen.saloni_salon_assistant.pojo.TermsResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class InfoSalonViewModel @Inject constructor(private val repository: Repository) : ViewModel() {


    /**
     * Only this class writes this state; the public flow is a read-only view that gives each new
     * collector the latest Resource at once.
     */
    private val _contactFlow = MutableStateFlow<Resource<ContactResponse>>(Resource.Idle())
    val contactFlow: SharedFlow<Resource<ContactResponse>> = _contactFlow.asSharedFlow()
    private val _termsFlow = MutableStateFlow<Resource<TermsResponse>>(Resource.Idle())
    val termsFlow: SharedFlow<Resource<TermsResponse>> = _termsFlow.asSharedFlow()
    private val _aboutFlow = MutableStateFlow<Resource<AboutResponse>>(Resource.Idle())
    val aboutFlow: SharedFlow<Resource<AboutResponse>> = _aboutFlow.asSharedFlow()


    /**
     * Returns the launched Job. A null data on success or a null msg on failure makes the !!
     * throw, and the catch turns that into an Error.
     */
    fun getContact() = viewModelScope.launch {
        try {
            _contactFlow.emit(Resource.Loading())

            val res = handleResponse(repository.getContact())

            if (res.result) _contactFlow.emit(Resource.Success(res.data!!))
            else _contactFlow.emit(Resource.Error(msg = res.msg!!))

        } catch (e: Exception) {
            // A null exception message becomes the text "null" through toString().
            _contactFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
    /**
     * Works like getContact but writes to the terms stream.
     */
    fun getTerms() = viewModelScope.launch {
        try {
            _termsFlow.emit(Resource.Loading())

            val res = handleResponse(repository.getTerms())

            if (res.result) _termsFlow.emit(Resource.Success(res.data!!))
            else _termsFlow.emit(Resource.Error(msg = res.msg!!))

        } catch (e: Exception) {
            _termsFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
    /**
     * Works like getContact but writes to the about stream.
     */
    fun getAbout() = viewModelScope.launch {
        try {
            _aboutFlow.emit(Resource.Loading())

            val res = handleResponse(repository.getAbout())

            if (res.result) _aboutFlow.emit(Resource.Success(res.data!!))
            else _aboutFlow.emit(Resource.Error(msg = res.msg!!))

        } catch (e: Exception) {
            _aboutFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }


}
