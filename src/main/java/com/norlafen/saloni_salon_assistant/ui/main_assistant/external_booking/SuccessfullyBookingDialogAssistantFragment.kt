/*
 * Confirms a finished booking in a bottom-anchored dialog that cannot be cancelled. The
 * reservation id and status arrive as arguments under "reservation_id" and "reservation_s" and are
 * kept in two fields. When the details button opens the reservation info screen, it passes both
 * values on unchanged under the same keys. Home and close both return to the bookings list through
 * the activity's navController. Sizing runs in onStart, after the view is built.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentSuccessfullyBookingDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import kotlin.properties.Delegates

class SuccessfullyBookingDialogAssistantFragment : DialogFragment(R.layout.fragment_successfully_booking_dialog) {

    private lateinit var binding: FragmentSuccessfullyBookingDialogBinding
    /**
     * Delegates.notNull throws if read before it is set, so the details click relies on
     * listensToArgs having run with non-null arguments.
     */
    private var reservationId by Delegates.notNull<String>()
    private var reservationStatus by Delegates.notNull<String>()
    private lateinit var parent: MainAssistantActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSuccessfullyBookingDialogBinding.inflate(inflater)
        parent = requireActivity() as MainAssistantActivity
        // The drawable replaces the window's default background so the rounded corners show.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.round_corners_dialog)


        handleActions()
        listensToArgs()
        // Since the dialog cannot be cancelled, the only way out is through the three buttons.
        isCancelable = false
        return binding.root
    }

    private fun listensToArgs() {
        if (arguments != null) {
            // A missing key gives null, and toString() turns that into the text "null" rather than
            // failing.
            reservationId = requireArguments().getString("reservation_id").toString()
            reservationStatus = requireArguments().getString("reservation_s").toString()
        }
    }

    private fun handleActions() {
        binding.apply {
            detailsBtn.setOnClickListener {
                parent.navController.navigate(
                    R.id.action_successfullyBookingDialogAssistantFragment_to_reservationInfoAssistantFragment,
                    bundleOf(
                        "reservation_id" to reservationId,
                        "reservation_s" to reservationStatus
                    )
                )
            }

            homeBtn.setOnClickListener {
                // Pops everything above the bookings list, this dialog included, and keeps that
                // list on top because inclusive is false.
                parent.navController.popBackStack(R.id.myBookingsAssistantFragment, false)

            }

            close.setOnClickListener {
                parent.navController.popBackStack(R.id.myBookingsAssistantFragment, false)

            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupUI()
    }

    private fun setupUI() {
        val displayMetrics = resources.displayMetrics
        // For example, a screen 1080 px wide gives a dialog 972 px wide.
        val width = (displayMetrics.widthPixels * 0.9).toInt() // 90% of screen width

        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        // 12dp above the bottom: the margin is a fraction of the screen height, applied back.
        val params = dialog!!.window?.attributes!!
        // For example, density 3 on a 2400 px tall screen gives 36 / 2400 = 0.015 of the height.
        params.verticalMargin = 12 * resources.displayMetrics.density / resources.displayMetrics.heightPixels
        dialog!!.window?.attributes = params
    }

}
