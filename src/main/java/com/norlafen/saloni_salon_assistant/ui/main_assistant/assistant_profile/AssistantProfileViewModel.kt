/*
 * Runs the salon assistant's profile requests in viewModelScope: loading and updating the profile,
 * changing the password, adding times and deleting the account. Each request's outcome is
 * published on its own flow as Resource values. Every method emits Loading, then awaits the
 * repository call passed through handleResponse. It then emits Success with the response data when
 * result is true, or Error with the response message otherwise. Any exception thrown on the way
 * becomes an Error carrying its message instead.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AddTimesBody
import com.norlafen.saloni_salon_assistant.pojo.ProfileResponse
import com.norlafen.saloni_salon_assistant.pojo.UpdateAssistantProfileBody
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssistantProfileViewModel @Inject constructor(
    private val repository: Repository
) :
    ViewModel() {


    /**
     * Every state flow starts at Idle, so a collector sees a state before any request is made.
     */
    private val _profileFlow = MutableStateFlow<Resource<ProfileResponse>>(Resource.Idle())
    /**
     * Typed as a SharedFlow but backed by a state flow, so a new collector still receives the
     * latest profile state at once.
     */
    val profileFlow = _profileFlow.asSharedFlow()


    // Shared without replay: a form opened again must not take the last save's result and close.
    private val _updateProfileFlow = MutableSharedFlow<Resource<Any>>()
    val updateProfileFlow = _updateProfileFlow.asSharedFlow()


    /**
     * With no collector subscribed, an emit here returns at once and the value is dropped, so the
     * screen must collect before calling changePasswordAssistant.
     */
    private val _changePasswordFlow = MutableSharedFlow<Resource<Any>>()
    val changePasswordFlow = _changePasswordFlow.asSharedFlow()

    /**
     * Kept as a state flow, so the last delete result stays readable by any collector that
     * subscribes after the request ends.
     */
    private val _deleteAccountFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val deleteAccountFlow = _deleteAccountFlow.asStateFlow()

    private val _addTimesFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val addTimesFlow = _addTimesFlow.asStateFlow()

    /**
     * Returns the launched Job, so a caller may cancel or join the request.
     */
    fun updateAssistantProfile(updateAssistantProfileBody: UpdateAssistantProfileBody) =
        viewModelScope.launch {
            try {
                _updateProfileFlow.emit(Resource.Loading())
                val response = repository.updateAssistantProfile(updateAssistantProfileBody)
                    .handleResponse()

                // A true result with null data makes the non-null assertion throw, and the catch
                // below turns that into an Error rather than a crash.
                if (response.result) {
                    _updateProfileFlow.emit(Resource.Success(response.data!!))
                } else {
                    _updateProfileFlow.emit(Resource.Error(errorMsg = response.msg!!))
                }

            } catch (e: java.lang.Exception) {
                // When the exception has no message, toString on the null message yields the text
                // "null" as the error.
                _updateProfileFlow.emit(Resource.Error(errorMsg = e.message.toString()))
            }

        }


    /**
     * A repeated call first replaces any shown profile with Loading, so collectors see the old
     * data vanish before the new result arrives.
     */
    fun getAssistantProfile() = viewModelScope.launch {
        try {
            _profileFlow.emit(Resource.Loading())
            val response = repository.getAssistantProfile().handleResponse()

            if (response.result) {
                _profileFlow.emit(Resource.Success(response.data!!))
            } else {
                _profileFlow.emit(Resource.Error(errorMsg = response.msg!!))
            }

        } catch (e: java.lang.Exception) {
            _profileFlow.emit(Resource.Error(errorMsg = e.message.toString()))
        }

    }


    /**
     * The three strings are forwarded unchanged, so any matching or length rule rests with the
     * repository or server.
     */
    fun changePasswordAssistant(
        currentPassword: String,
        password: String,
        passwordConfirmation: String,
    ) = viewModelScope.launch {
        try {
            _changePasswordFlow.emit(Resource.Loading())
            val response =
                repository.changePasswordAssistant(
                    currentPassword = currentPassword,
                    password = password,
                    passwordConfirmation = passwordConfirmation
                )
                    .handleResponse()

            if (response.result) {
                _changePasswordFlow.emit(Resource.Success(response.data!!))
            } else {
                _changePasswordFlow.emit(Resource.Error(errorMsg = response.msg!!))
            }

        } catch (e: java.lang.Exception) {
            _changePasswordFlow.emit(Resource.Error(errorMsg = e.message.toString()))
        }

    }


    /**
     * The last Success stays in the state flow, so a screen that starts collecting later still
     * receives it.
     */
    fun addTimes(addTimesBody: AddTimesBody) = viewModelScope.launch {
        try {
            _addTimesFlow.emit(Resource.Loading())
            val response =
                repository.addTimesAssistant(addTimesBody).handleResponse()

            if (response.result) {
                _addTimesFlow.emit(Resource.Success(response.data!!))
            } else {
                _addTimesFlow.emit(Resource.Error(errorMsg = response.msg!!))
            }

        } catch (e: java.lang.Exception) {
            _addTimesFlow.emit(Resource.Error(errorMsg = e.message.toString()))
        }

    }


    /**
     * Success carries whatever data the server sent for the deletion.
     */
    fun deleteAccountAssistant() = viewModelScope.launch {
        try {
            _deleteAccountFlow.emit(Resource.Loading())
            val response = repository.deleteAccountAssistant().handleResponse()

            if (response.result) {
                _deleteAccountFlow.emit(Resource.Success(response.data!!))
            } else {
                _deleteAccountFlow.emit(Resource.Error(errorMsg = response.msg!!))
            }

        } catch (e: java.lang.Exception) {
            _deleteAccountFlow.emit(Resource.Error(errorMsg = e.message.toString()))
        }

    }


}
