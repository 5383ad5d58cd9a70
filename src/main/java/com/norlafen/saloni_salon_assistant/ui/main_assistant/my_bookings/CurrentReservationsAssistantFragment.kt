/*
 * Shows the assistant's current reservations in a list on one tab of the bookings screen. On view
 * creation it asks the view model to load them, collects the view model's result flow and turns
 * each state into a loading indicator, an error dialog or an adapter update with an empty-state
 * view. Tapping a row navigates, through the host activity's nav controller, to the reservation
 * info screen.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.CurrentReservationsAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentCurrentReservationsBinding
import com.norlafen.saloni_salon_assistant.pojo.Reservation
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CurrentReservationsAssistantFragment :
    Hilt_CurrentReservationsAssistantFragment(R.layout.fragment_current_reservations),
    CurrentReservationsAdapter.OnItemClick {
    lateinit var binding: FragmentCurrentReservationsBinding
    lateinit var parent: MyBookingsAssistantFragment
    private val currentReservationsAdapter: CurrentReservationsAdapter by lazy {
        CurrentReservationsAdapter(this)
    }
    private val viewModel: BookingsViewModel by viewModels()
    var currentReservations: List<Reservation> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCurrentReservationsBinding.bind(requireView())
        // Throws a ClassCastException unless this fragment is nested in
        // MyBookingsAssistantFragment; parent.parent is then the MainAssistantActivity that parent
        // caches.
        parent = parentFragment as MyBookingsAssistantFragment
        viewModel.getAssistantCurrentReserves()
        observeData()
        initReservations()
        handleActions()
    }

    private fun initReservations() {
        // The flag is set before the adapter is attached, so rows are bound in assistant mode from
        // the start.
        currentReservationsAdapter.isAssistant = true
        binding.rv.adapter = currentReservationsAdapter
    }

    override fun onClickCancelListener(reservation: Reservation) {

    }

    override fun onItemClickListener(reservation: Reservation) {
        // Both arguments are passed as strings; a null id or arrival flag becomes the text "null".
        parent.parent.navController.navigate(R.id.action_myBookingsAssistantFragment_to_reservationInfoAssistantFragment , bundleOf(
            "reservation_id" to reservation.id.toString() ,
            "reservation_s" to reservation.arrivalFlag.toString()
        ))
    }

    private fun observeData() {

        // Tied to the view lifecycle so collection stops when the view is destroyed and binding is
        // not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer state arrives.
            viewModel.currentReservesFlow.collectLatest {
                // Loading is hidden on every emission first, so only a Loading state leaves it
                // visible.
                parent.parent.hideLoading()

                when(it){
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), it.message.toString())
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Throws if a Success state carries null data.
                        currentReservations = it.data!!.current
                        // Example: an empty current list shows clEmpty over the list, while three
                        // reservations hide it and show three rows.
                        if(currentReservations.isEmpty()){
                            binding.clEmpty.visibility = View.VISIBLE
                        }else{
                            binding.clEmpty.visibility = View.GONE
                        }
                        currentReservationsAdapter.submitList(currentReservations)
                    }
                }
            }
        }
    }


    private fun handleActions() {


    }

}
