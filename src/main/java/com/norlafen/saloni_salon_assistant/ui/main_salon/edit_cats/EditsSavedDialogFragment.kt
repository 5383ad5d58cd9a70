/*
 * Shows a brief confirmation dialog pinned to the top of the screen at full width. It closes when
 * either button is tapped or on its own after one second. onCreateView inflates the binding,
 * styles the window and starts both the listeners and the timer. onStart then sizes and places the
 * window.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditsSavedDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import kotlinx.coroutines.delay

class EditsSavedDialogFragment : DialogFragment(R.layout.fragment_edits_saved_dialog) {

    private lateinit var binding: FragmentEditsSavedDialogBinding
    private lateinit var parent: MainSalonActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEditsSavedDialogBinding.inflate(inflater)
        parent = requireActivity() as MainSalonActivity
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.pink_bg_dialog)
        // With this off, back presses and outside taps do not close the dialog, so only the two
        // buttons or the timer can dismiss it.
        isCancelable = false
        handleActions()
        return binding.root
    }

    private fun handleActions(){
        binding.no.setOnClickListener {
            dismiss()
        }
        binding.yes.setOnClickListener {
            dismiss()
        }
        // Close the dialog on its own one second after it is shown
        lifecycleScope.launchWhenStarted {
            delay(1000)
            // The coroutine runs in the fragment's lifecycleScope, so if the fragment is destroyed
            // within the second, it is cancelled and this dismiss is never reached.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        setupUI()
    }

    private fun setupUI(){

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height comes from the popup_height2 dimension resource, while the width fills the
        // screen.
        val height = resources.getDimensionPixelSize(R.dimen.popup_height2)
        dialog!!.window?.setLayout(width, height)
        dialog!!.window?.setGravity(Gravity.TOP)
    }

}
