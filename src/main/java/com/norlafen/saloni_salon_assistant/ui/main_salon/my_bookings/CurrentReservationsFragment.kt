/*
 * Shows the assistant's current reservations in a list and lets the user cancel one or open its
 * details. On view creation it binds the layout, takes the parent fragment, requests the
 * reservations, attaches the adapter and starts two collectors on view-model flows. The
 * reservations flow fills the list and toggles an empty-state view. The cancel flow shows a toast
 * and, on success, requests the list again, so every successful cancel ends in a fresh fetch. The
 * loading indicator is shown and hidden through the parent fragment's own parent.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings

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
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CurrentReservationsFragment : Hilt_CurrentReservationsFragment(R.layout.fragment_current_reservations),CurrentReservationsAdapter.OnItemClick {

    lateinit var binding: FragmentCurrentReservationsBinding
    lateinit var parent: MyBookingsFragment
    /**
     * Built lazily with this fragment as its click listener, so both adapter callbacks land in the
     * overrides below.
     */
    private val currentReservationsAdapter by lazy { CurrentReservationsAdapter(this) }
    private val viewModel: BookingsSalonViewModel by viewModels()

    /**
     * Holds the last list received from the view model and starts empty.
     */
    var currentReservations: List<Reservation> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentCurrentReservationsBinding.bind(requireView())
        // The cast throws unless this fragment is hosted as a child of MyBookingsFragment.
        parent = parentFragment as MyBookingsFragment
        viewModel.getAssistantCurrentReserves()
        initReservations()
        handleActions()
        observeData()
    }


    private fun initReservations() {
            binding.rv.adapter = currentReservationsAdapter

    }

    private fun handleActions() {

    }

    override fun onClickCancelListener(reservation: Reservation) {
        // The id is sent as a string, and the outcome arrives later on cancelReserveFlow rather
        // than being returned here.
        viewModel.cancelReserve(reservation.id.toString())
    }

    override fun onItemClickListener(reservation: Reservation) {
        // Both the id and arrivalFlag go to the details screen as strings, under the keys
        // "reservation_id" and "reservation_s".
        parent.parent.navController.navigate(R.id.action_myBookingsFragment_to_reservationInfoFragment,
            bundleOf(Pair("reservation_id",reservation.id.toString()),
                Pair("reservation_s",reservation.arrivalFlag.toString()),
            )
        )
    }

    private fun observeData() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentReservesFlow.collectLatest { response ->
                parent.parent.hideLoading()
                // Loading is hidden on every emission before this branch runs, so only a Loading
                // state leaves it visible.
                when (response) {
                    is Resource.Success -> {

                        // A Success with null data throws here.
                        currentReservations = response.data!!.current
                        // An empty list shows the empty-state view, and any other list hides it.
                        if(currentReservations.isEmpty()){
                            binding.clEmpty.visibility = View.VISIBLE
                        }else{
                            binding.clEmpty.visibility = View.GONE
                        }
                        currentReservationsAdapter.submitList(currentReservations)

                    }
                    is Resource.Error -> {
                        showAlertDialog(requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.parent.showLoading()
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelReserveFlow.collectLatest { response ->
                parent.parent.hideLoading()
                when (response) {
                    is Resource.Success -> {

                        ToastUtils.showToast(requireContext(),getString(R.string.reservation_canceled))
                        // Re-fetching pushes the updated list through currentReservesFlow, which
                        // refreshes the adapter.
                        viewModel.getAssistantCurrentReserves()

                    }
                    is Resource.Error -> {
                        showAlertDialog(requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.parent.showLoading()
                    }
                    else -> {}
                }
            }
        }
    }

}
