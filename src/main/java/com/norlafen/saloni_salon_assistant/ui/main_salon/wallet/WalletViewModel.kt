/*
 * Loads the income for a date range. filterIncome emits Loading, then Success or Error, on one
 * state flow that begins at Idle and replays its latest state to each new collector.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlafen.saloni_salon_assistant.pojo.IncomeResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WalletViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /**
     * A StateFlow skips a value equal to its current one, so a second Loading in a row, being the
     * same object, reaches no collector.
     */
    private val _filterIncomeFlow = MutableStateFlow<Resource<IncomeResponse>>(Resource.Idle())
    val filterIncomeFlow: SharedFlow<Resource<IncomeResponse>> = _filterIncomeFlow.asSharedFlow()

    /** Empty bounds ask for the income of all bookings. */
    fun filterIncome(from: String, to: String) = viewModelScope.launch {
        try {
            _filterIncomeFlow.emit(Resource.Loading())
            val res = handleResponse(repository.filterIncome(from, to))
            if (res.result) _filterIncomeFlow.emit(Resource.Success(res.data!!))
            else _filterIncomeFlow.emit(Resource.Error(msg = res.msg!!))
        } catch (e: Exception) {
            // Anything thrown by the call or by handleResponse becomes an Error carrying the
            // exception's message.
            _filterIncomeFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
}
