/*
 * Runs a login request and publishes its progress as a stream of Resource states that starts at
 * Idle. Each call to login moves the stream through Loading to either Success or Error.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.LoginBody
import com.norlafen.saloni_salon_assistant.pojo.LoginResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val repository: Repository): ViewModel() {

    /**
     * The backing state keeps only the latest Resource, so a collector that subscribes late gets
     * the current state rather than the history.
     */
    private val _loginFlow = MutableStateFlow<Resource<LoginResponse>>(Resource.Idle())
    val loginFlow: SharedFlow<Resource<LoginResponse>> = _loginFlow.asSharedFlow()

    fun login(loginBody : LoginBody): Job = viewModelScope.launch {
        try {
            _loginFlow.emit(Resource.Loading())
            val response = handleResponse(repository.login(loginBody))

            if (response.result) {
                _loginFlow.emit(Resource.Success(response.data!!))
            } else {
                // A null msg becomes the text "null" through toString.
                _loginFlow.emit(Resource.Error(null,response.msg.toString()))
            }
        }catch (e: Exception) {
            // Any failure in the request or in handling the response ends here as Error rather
            // than escaping the coroutine, and that includes a successful result without data.
            _loginFlow.emit(Resource.Error(null,e.message.toString()))
        }
    }
}
