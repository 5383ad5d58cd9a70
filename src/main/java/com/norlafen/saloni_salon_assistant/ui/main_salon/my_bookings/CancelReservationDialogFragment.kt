/*
 * Shows a confirmation dialog for cancelling a reservation and reacts to the result. The yes
 * button passes the reservation id to the view model. Its cancel flow is collected while the view
 * exists, and each state drives the host activity's loading indicator, a toast with navigation, or
 * an error alert.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentCancelReservationDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class CancelReservationDialogFragment : Hilt_CancelReservationDialogFragment(R.layout.fragment_cancel_reservation_dialog) {

    private lateinit var binding: FragmentCancelReservationDialogBinding
    lateinit var parent: MainSalonActivity
    private val viewModel: BookingsSalonViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelReservationDialogBinding.inflate(inflater)
        // The host must be a MainSalonActivity, because any other activity makes this cast throw.
        parent = requireActivity() as MainSalonActivity
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.pink_bg_dialog)
        handleActions()
        observeData()
        return binding.root
    }

    private fun handleActions() {
        binding.no.setOnClickListener {
            dismiss()
        }

        binding.yes.setOnClickListener {
            // The id is read from the fragment arguments when the button is clicked, not when the
            // dialog is created.
            viewModel.cancelReserve(arguments?.getString("reservation_id").toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart, once the dialog window exists, so the dialog fills the full
        // width at popup_height pixels.
        setupUI()
    }

    private fun setupUI(){
        val height = resources.getDimensionPixelSize(R.dimen.popup_height)
        val dialog = dialog!!
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        dialog.window?.setGravity(Gravity.TOP)
    }

    private fun observeData(){
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest would cancel a slower handler when a newer state arrives, but these
            // handlers do not suspend, so each one finishes.
            viewModel.cancelReserveFlow.collectLatest { state ->

                parent.hideLoading()

                // The indicator is hidden before this branch, so every state except Loading leaves
                // it hidden.
                when(state){

                    is Resource.Success -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.reservation_canceled)
                        )
                        // Passing false keeps myBookingsFragment on the back stack and removes
                        // only the destinations above it.
                        parent.navController.popBackStack(R.id.myBookingsFragment, false)
                    }

                    is Resource.Error -> {
                        showAlertDialog(requireContext(),getString(R.string.error), state.message.toString())
                    }

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Idle -> {}
                }
            }
        }
    }

}
