/*
 * Shows the assistant's previous reservations as a list inside a parent bookings screen. On view
 * creation it binds the layout, keeps a reference to the parent fragment, asks the view model to
 * load previous reserves, attaches the adapter and then collects the view model's flow. Each
 * emission first hides the shared loading indicator. A Loading emission shows it again, an Error
 * opens an alert, and a Success fills the adapter and toggles the empty-state view.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings

import android.os.Bundle
import android.view.View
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
class PreviousReservationsAssistantFragment :
    Hilt_PreviousReservationsAssistantFragment(R.layout.fragment_previous_reservations),
    PreviousReservationsAdapter.OnItemClick {

    lateinit var binding: FragmentPreviousReservationsBinding
    lateinit var parent: MyBookingsAssistantFragment
    val previousReservationsAdapter by lazy {
        PreviousReservationsAdapter(this)
    }
    private val viewModel: BookingsViewModel by viewModels()
    var previousReservations = listOf<Reservation>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPreviousReservationsBinding.bind(requireView())
        // The cast requires this fragment to be hosted inside MyBookingsAssistantFragment. It must
        // run before observeData, because the collector reaches the loading indicator through
        // parent.
        parent = (parentFragment as MyBookingsAssistantFragment)

        viewModel.getAssistantPreviousReserves()
        initReservations()
        handleActions()
        observeData()
    }

    private fun initReservations() {
        binding.rv.adapter = previousReservationsAdapter
    }

    private fun observeData() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and a
        // new collector starts on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives.
            viewModel.previousReservesFlow.collectLatest { resource ->
                parent.parent.hideLoading()
                when (resource) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            resource.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.parent.showLoading()
                    }
                    is Resource.Success -> {
                        // The latest previous reservations from the success payload's prev field
                        // are kept in the field as well as shown.
                        previousReservations = resource.data!!.prev
                        // With zero reservations clEmpty is shown, and with one or more it is
                        // hidden.
                        if (previousReservations.isEmpty())
                            binding.clEmpty.visibility = View.VISIBLE
                        else
                            binding.clEmpty.visibility = View.GONE

                        previousReservationsAdapter.submitList(previousReservations)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun handleActions() {

    }

    override fun onItemClickListener(reservation: Reservation) {
    }


}
