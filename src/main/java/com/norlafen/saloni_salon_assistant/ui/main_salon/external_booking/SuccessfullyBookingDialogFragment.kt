/*
 * Shows a non-cancelable dialog after a booking succeeds, anchored near the bottom of the screen.
 * onCreateView reads the reservation id and status from the fragment arguments into fields. The
 * details button later forwards those fields, under the same keys, to the reservation info screen.
 * The home and close buttons both return to the bookings list. onStart sizes the window to most of
 * the screen width.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentSuccessfullyBookingDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint(DialogFragment::class)
class SuccessfullyBookingDialogFragment :
    Hilt_SuccessfullyBookingDialogFragment(R.layout.fragment_successfully_booking_dialog) {

    private lateinit var binding: FragmentSuccessfullyBookingDialogBinding
    private lateinit var parent: MainSalonActivity
    /**
     * notNull throws IllegalStateException if read before assignment. If the dialog gets no
     * arguments, a tap on details fails when it reads these fields.
     */
    private var reservationId by Delegates.notNull<String>()
    private var reservationStatus by Delegates.notNull<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSuccessfullyBookingDialogBinding.inflate(inflater)
        parent = requireActivity() as MainSalonActivity
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.round_corners_dialog)
        handleActions()
        // This runs after the listeners are wired, which is fine because the click lambdas read
        // the fields only when tapped.
        listensToArgs()
        isCancelable = false
        return binding.root
    }

    private fun listensToArgs(){
        if (arguments != null){
            // A missing key gives a null String, and toString() on it yields the text "null"
            // rather than null.
            reservationId = requireArguments().getString("reservation_id").toString()
            reservationStatus = requireArguments().getString("reservation_s").toString()
        }
    }

    private fun handleActions(){

        binding.detailsBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_successfullyBookingDialogFragment_to_reservationInfoFragment,
            bundleOf(
                "reservation_id" to reservationId,
                "reservation_s" to reservationStatus
            ))
        }
        binding.homeBtn.setOnClickListener {
            // Passing false keeps myBookingsFragment on the back stack and pops everything above
            // it, this dialog included.
            parent.navController.popBackStack(R.id.myBookingsFragment, false)
        }
        binding.close.setOnClickListener {
            parent.navController.popBackStack(R.id.myBookingsFragment, false)
        }
    }

    override fun onStart() {
        super.onStart()
        setupUI()
    }

    private fun setupUI(){

        // For example, a 1080 px wide screen gives 1080 × 0.94 = 1015.2, truncated to 1015 px.
        val width = (resources.displayMetrics.widthPixels * 0.94).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        // 12dp above the bottom: the margin is a fraction of the screen height, applied back.
        val params = dialog!!.window?.attributes!!
        // For example, with density 3 and a height of 2400 px, the margin is 12 × 3 / 2400 =
        // 0.015, which is 36 px.
        params.verticalMargin = 12 * resources.displayMetrics.density / resources.displayMetrics.heightPixels
        dialog!!.window?.attributes = params
    }
}
