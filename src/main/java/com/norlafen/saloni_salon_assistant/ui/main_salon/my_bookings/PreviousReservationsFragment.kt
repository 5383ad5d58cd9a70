/*
 * Shows the salon assistant's previous reservations in a list inside the bookings screen. On view
 * creation it binds the layout, keeps the parent fragment, asks the view model to fetch previous
 * reserves, attaches the adapter and starts collecting the view model's flow. Each emission first
 * hides the shared loading indicator, then shows an error dialog, shows the indicator again for
 * Loading, or submits the list and toggles the empty view. Tapping a row navigates to the
 * reservation details through the grandparent's nav controller.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.PreviousReservationsAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentPreviousReservationsBinding
import com.norlafen.saloni_salon_assistant.pojo.Reservation
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PreviousReservationsFragment : Hilt_PreviousReservationsFragment(R.layout.fragment_previous_reservations),
    PreviousReservationsAdapter.OnItemClick {

    lateinit var binding: FragmentPreviousReservationsBinding
    lateinit var parent: MyBookingsFragment
    val previousReservationsAdapter: PreviousReservationsAdapter by lazy {
        PreviousReservationsAdapter(this)
    }

    private val viewModel: BookingsSalonViewModel by viewModels()

    var previousReservations: List<Reservation> = arrayListOf()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPreviousReservationsBinding.bind(requireView())
        // The cast throws ClassCastException unless this fragment is hosted by MyBookingsFragment,
        // and it must run before observeData because every emission uses parent.parent.
        parent = parentFragment as MyBookingsFragment

        // The fetch is requested again each time the view is recreated.
        viewModel.getAssistantPreviousReserves()
        initReservations()
        handleActions()
        observeData()

    }

    private fun initReservations() {

        binding.rv.adapter = previousReservationsAdapter
    }

    private fun handleActions() {


    }

    override fun onItemClickListener(reservation: Reservation) {
        parent.parent.navController.navigate(
            R.id.action_myBookingsFragment_to_reservationInfoFragment,
            bundleOf(
                "reservation_id" to reservation.id.toString(),
                "reservation_s" to reservation.arrivalFlag.toString()
            )
        )
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.previousReservesFlow.collectLatest {
                // Hiding the indicator first means any state clears an earlier spinner, and
                // Loading then shows it again.
                parent.parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.parent.showLoading()
                    }
                    is Resource.Success -> {
                        // The !! throws if a Success arrives with null data.
                        previousReservations = it.data!!.prev

                        if (previousReservations.isEmpty()) {
                            binding.clEmpty.visibility = View.VISIBLE
                        } else
                            binding.clEmpty.visibility = View.GONE

                        previousReservationsAdapter.submitList(previousReservations)
                    }
                    else -> {
                    }
                }
            }
        }

    }

}
