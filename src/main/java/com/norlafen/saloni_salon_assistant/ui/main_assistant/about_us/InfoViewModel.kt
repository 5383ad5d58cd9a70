/*
 * Loads contact, terms and about content from the repository and publishes each one as a stream of
 * Resource states. Each getter launches a coroutine in viewModelScope. The coroutine sets its flow
 * to Loading, then to Success or Error depending on the result flag from handleResponse. The three
 * flows are independent of each other and stay at Idle until their getter is called.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AboutResponse
import com.norlafen.saloni_salon_assistant.pojo.ContactResponse
import com.norlafen.saloni_salon_assistant.pojo.TermsResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InfoViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    /**
     * Because a StateFlow keeps only the latest value, a screen that starts collecting after the
     * fetch still receives the current Loading, Success or Error state.
     */
    private val _contactFlow = MutableStateFlow<Resource<ContactResponse>>(Resource.Idle())
    /**
     * Exposed as a read-only SharedFlow so callers cannot emit; since it is backed by a StateFlow,
     * new collectors still get the latest value.
     */
    val contactFlow = _contactFlow.asSharedFlow()
    private val _termsFlow = MutableStateFlow<Resource<TermsResponse>>(Resource.Idle())
    val termsFlow = _termsFlow.asSharedFlow()
    private val _aboutFlow = MutableStateFlow<Resource<AboutResponse>>(Resource.Idle())
    val aboutFlow = _aboutFlow.asSharedFlow()

    /**
     * Each call starts its own coroutine, so two calls run two fetches whose Loading and result
     * emissions can interleave.
     */
    fun getContact() = viewModelScope.launch {
        try {
            _contactFlow.emit(Resource.Loading())
            handleResponse(repository.getContact()).also {
                if (it.result)
                    // If result is true but data is null, the !! throws, and the catch below turns
                    // that into an Error.
                    _contactFlow.emit(Resource.Success(it.data!!))
                else
                    _contactFlow.emit(Resource.Error(msg = it.msg!!))
            }
        } catch (e: Exception) {
            // A null exception message becomes the literal text "null" here.
            _contactFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    fun getTerms() = viewModelScope.launch {
        try {
            _termsFlow.emit(Resource.Loading())
            handleResponse(repository.getTerms()).also {
                if (it.result)
                    _termsFlow.emit(Resource.Success(it.data!!))
                else
                    _termsFlow.emit(Resource.Error(msg = it.msg!!))
            }
        } catch (e: Exception) {
            _termsFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }


    fun getAbout() = viewModelScope.launch {
        try {
            _aboutFlow.emit(Resource.Loading())
            handleResponse(repository.getAbout()).also {
                if (it.result)
                    _aboutFlow.emit(Resource.Success(it.data!!))
                else
                    _aboutFlow.emit(Resource.Error(msg = it.msg!!))
            }
        } catch (e: Exception) {
            _aboutFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
}
