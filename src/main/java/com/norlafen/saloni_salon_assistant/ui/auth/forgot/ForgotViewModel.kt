/*
 * Handles password reset and phone checks for the forgot-password flow. Each call launches a
 * coroutine in viewModelScope and reports Loading, then Success or Error, on its own SharedFlow.
 * These flows replay nothing, so the screen must already be collecting before it makes a call.
 * When the phone check returns a false result, a random six-digit code is generated and sent over
 * WhatsApp, and the same code is emitted as the Error message.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.WhatsAppMessageResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.repository.WhatsappRepo
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotViewModel @Inject constructor(
    private val repository: Repository,
    private val whatsappRepo: WhatsappRepo
) :
    ViewModel() {
    private val _resetPassword = MutableSharedFlow<Resource<Any>>()
    val resetPassword = _resetPassword.asSharedFlow()
    /**
     * A false result becomes an Error with the server message. Any thrown exception becomes an
     * Error with the exception text, and that includes the one thrown when msg is null.
     */
    fun resetPassword(phone: String, countryCode: String, password: String) =
        viewModelScope.launch {
            try {
                _resetPassword.emit(Resource.Loading())
                val response = handleResponse(repository.forgotPassword(phone, countryCode, password))
                if (response.result)
                    _resetPassword.emit(Resource.Success(response))
                else
                    _resetPassword.emit(Resource.Error(message = response.msg!!))
            } catch (e: Exception) {
                _resetPassword.emit(Resource.Error(message = e.message.toString()))
            }
        }
    private val _sendMessageFlow = MutableSharedFlow<Resource<WhatsAppMessageResponse>>()
    val sendMessageFlow = _sendMessageFlow.asSharedFlow()

    private val _checkPhoneFlow = MutableSharedFlow<Resource<Any>>()
    val checkPhoneFlow = _checkPhoneFlow.asSharedFlow()

    private fun sendMessage(phone: String, message: String) = viewModelScope.launch {
        try {
            _sendMessageFlow.emit(Resource.Loading())
            val response = whatsappRepo.sendMessage(phone, message)
            // Only status group 1 counts as delivered. Any other group is reported with its
            // description.
            val groupId = response.messages[0].status!!.groupId
            if (groupId == 1)
                _sendMessageFlow.emit(Resource.Success(response))
            else
                _sendMessageFlow.emit(Resource.Error(message = response.messages[0].status?.description!!))
        } catch (e: Exception) {
            _sendMessageFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }

    private fun generateRandomSixDigitNumber(): String {
        // nextInt(900000) gives 0 to 899999, so the result runs from 100000 to 999999. For
        // example, 0 becomes "100000", so the code always has six digits.
        val randomNumber = SecureRandom().nextInt(900000) + 100000
        return randomNumber.toString()
    }

    fun checkPhone(phone: String, countryCode: String) = viewModelScope.launch {
        try {
            _checkPhoneFlow.emit(Resource.Loading())
            val response = handleResponse(repository.checkPhone(phone, countryCode))

            if (response.result)
                _checkPhoneFlow.emit(Resource.Success(response.data!!))
            else {
                val code = generateRandomSixDigitNumber()
                // sendMessage starts a separate coroutine that is not awaited. The Error below is
                // therefore emitted before the send result appears on sendMessageFlow.
                sendMessage(phone + countryCode, code)
                _checkPhoneFlow.emit(Resource.Error(message = code))
            }
        } catch (e: Exception) {
            _checkPhoneFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
