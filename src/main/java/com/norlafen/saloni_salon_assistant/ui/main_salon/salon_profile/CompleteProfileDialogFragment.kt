/*
 * Shows a centred dialog that offers a details button, which simply pops the navigation back
 * stack. onCreateView inflates the binding, gives the dialog window a rounded background and wires
 * the button. onStart then sizes the window to 90% of the screen width with wrap-content height.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentCompleteProfileDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class CompleteProfileDialogFragment : Hilt_CompleteProfileDialogFragment(R.layout.fragment_complete_profile_dialog) {
    private lateinit var binding: FragmentCompleteProfileDialogBinding
    private lateinit var parent: MainSalonActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompleteProfileDialogBinding.inflate(inflater)
        parent = requireActivity() as MainSalonActivity
        // The dialog!! call throws if the fragment is used without a dialog, for example when
        // embedded as a plain fragment.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.round_corners_dialog)
        handleActions()
        return binding.root
    }

    private fun handleActions() {
        binding.detailsBtn.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        setupUI()
    }

    private fun setupUI() {
        // The width is 90% of the screen width, truncated to an integer. For example, 1080 px ×
        // 0.9 gives 972 px. Sizing happens in onStart, when the dialog window is set up for
        // display.
        val width =(resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setGravity(Gravity.CENTER)
    }
}
