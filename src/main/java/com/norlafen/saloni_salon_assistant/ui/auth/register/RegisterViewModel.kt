/*
 * Drives a registration screen. Each public call launches a coroutine in viewModelScope that emits
 * Loading, calls a repository, and then emits Success or Error on its own flow for the UI to
 * collect. Registration, city and terms results live in state flows, which replay the latest
 * value. Phone-check and WhatsApp results go through shared flows with no replay. When the phone
 * check does not succeed, a six-digit code is generated, sent over WhatsApp, and emitted to the UI
 * as the Error message. Any thrown exception becomes an Error that carries its message.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.City
import com.norlafen.saloni_salon_assistant.pojo.RegisterBody
import com.norlafen.saloni_salon_assistant.pojo.RegisterResponse
import com.norlafen.saloni_salon_assistant.pojo.TermsResponse
import com.norlafen.saloni_salon_assistant.pojo.WhatsAppMessageResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.repository.WhatsappRepo
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import com.norlafen.saloni_salon_assistant.utils.Resource
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(
    private val repository: Repository,
    private val whatsappRepo: WhatsappRepo
) : ViewModel() {

    /**
     * Starts at Idle, so a new collector always receives a current value. The public flow is
     * read-only, so only this class emits.
     */
    private val _registerFlow = MutableStateFlow<Resource<RegisterResponse>>(Resource.Idle())
    val registerFlow: SharedFlow<Resource<RegisterResponse>> = _registerFlow.asSharedFlow()

    private val _getCitiesFlow = MutableStateFlow<Resource<List<City>>>(Resource.Idle())
    val getCitiesFlow: SharedFlow<Resource<List<City>>> = _getCitiesFlow.asSharedFlow()

    private val _termsFlow = MutableStateFlow<Resource<TermsResponse>>(Resource.Idle())
    val termsFlow: SharedFlow<Resource<TermsResponse>> = _termsFlow.asSharedFlow()

    /**
     * There is no initial value and no replay. A Loading or code emitted while nothing is
     * collecting is dropped rather than stored for later collectors.
     */
    private val _checkPhoneFlow = MutableSharedFlow<Resource<Any?>>()
    val checkPhoneFlow = _checkPhoneFlow.asSharedFlow()

    private val _sendMessageFlow = MutableSharedFlow<Resource<WhatsAppMessageResponse>>()
    val sendMessageFlow = _sendMessageFlow.asSharedFlow()


    fun register(
        registerBody: RegisterBody
    ) = viewModelScope.launch {
        try {
            _registerFlow.emit(Resource.Loading())
            val response = repository.register(registerBody)
            // On success `result.data` is asserted non-null, and on failure `result.msg` is. A
            // null in either place throws into the catch below.
            val result = handleResponse(response)
            if (result.result)
                _registerFlow.emit(Resource.Success(result.data!!))
            else
                _registerFlow.emit(Resource.Error(message = result.msg!!))
        } catch (e: Exception) {
            // `e.message` may be null, in which case `toString()` yields the text "null".
            _registerFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }


    /**
     * Follows the same Loading, then Success or Error sequence as register, but on the cities
     * flow.
     */
    fun getCities() = viewModelScope.launch {
        try {
            _getCitiesFlow.emit(Resource.Loading())
            val response = repository.getCities()
            val result = handleResponse(response)
            if (result.result)
                _getCitiesFlow.emit(Resource.Success(result.data!!))
            else
                _getCitiesFlow.emit(Resource.Error(message = result.msg!!))
        } catch (e: Exception) {
            _getCitiesFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun getTerms() = viewModelScope.launch {
        try {
            _termsFlow.emit(Resource.Loading())
            val response = repository.getTerms()
            val result = handleResponse(response)
            if (result.result)
                _termsFlow.emit(Resource.Success(result.data!!))
            else
                _termsFlow.emit(Resource.Error(message = result.msg!!))
        } catch (e: Exception) {
            _termsFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }


    /**
     * `countryCode` and `phone` are kept apart for the check but joined with no separator for the
     * WhatsApp recipient.
     */
    fun checkPhone(phone: String, countryCode: String) = viewModelScope.launch {
        try {
            _checkPhoneFlow.emit(Resource.Loading())
            val response = repository.checkPhone(phone, countryCode)
            val result = handleResponse(response)
            if (result.result)
                _checkPhoneFlow.emit(Resource.Success(result.data!!))
            else {
                // Unregistered phone: send a verification code over WhatsApp and hand the same code to the UI
                val code = generateRandomSixDigitNumber()
                // `sendMessage` launches its own coroutine, so this call returns at once. The
                // Error carrying the code is emitted without waiting for delivery, and delivery
                // failures appear only on `sendMessageFlow`.
                sendMessage(
                    phone = countryCode + phone,
                    message = code,
                )
                // Exceptions caught below also arrive as Error on this flow. A collector can tell
                // the code apart from exception text only by reading the message.
                _checkPhoneFlow.emit(Resource.Error(message = code))
            }
        } catch (e: Exception) {
            _checkPhoneFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }

    private fun generateRandomSixDigitNumber(): String {
        // `nextInt(900000)` gives 0 to 899999, and adding 100000 shifts that to 100000 to 999999.
        // The result therefore always has six digits and no leading zero; for example, 0 becomes
        // "100000".
        val randomNumber = SecureRandom().nextInt(900000) + 100000
        return randomNumber.toString()
    }

    private fun sendMessage(phone: String, message: String) = viewModelScope.launch {
        try {
            _sendMessageFlow.emit(Resource.Loading())
            val response = whatsappRepo.sendMessage(phone, message)
            // Only a status `groupId` of 1 on the first message counts as success. An empty
            // messages list or a null status throws and is reported through the catch.
            if (response.messages[0].status!!.groupId == 1)
                _sendMessageFlow.emit(Resource.Success(response))
            else
                _sendMessageFlow.emit(Resource.Error(message = response.messages[0].status?.description!!))
        } catch (e: Exception) {
            _sendMessageFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
