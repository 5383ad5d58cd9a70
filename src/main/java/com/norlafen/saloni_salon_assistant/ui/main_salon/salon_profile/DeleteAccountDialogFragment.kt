/*
 * Shows a bottom-anchored dialog asking to confirm deletion of the salon account. Its buttons
 * either dismiss it or ask the view model to delete the salon. It collects that view model's
 * delete flow to show errors or log the host activity out. onCreateView wires the clicks and
 * starts collecting before any delete can be requested, and onStart sizes and places the window.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentDeleteAccountDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment(R.layout.fragment_delete_account_dialog) {

    private lateinit var binding: FragmentDeleteAccountDialogBinding
    private val viewModel: SalonProfileViewModel by viewModels()

    lateinit var parent: MainSalonActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lateinit vars
        binding = FragmentDeleteAccountDialogBinding.inflate(inflater)
        // Throws ClassCastException if the fragment is hosted by any other activity; parent is
        // needed later for logout.
        parent = requireActivity() as MainSalonActivity
        // functions call Here
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.round_corners_dialog)
        handleActions()
        observeData()
        return binding.root
    }

    private fun handleActions() {
        binding.noThanksBtn.setOnClickListener {
            dismiss()
        }
        binding.deleteBtn.setOnClickListener {
            // The outcome arrives only through deleteSalonFlow, collected in observeData; the
            // button stays enabled, so each tap requests deletion again.
            viewModel.deleteSalon()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width, gravity and margin are reapplied each time the dialog
        // becomes visible.
        setupUI()
    }

    private fun setupUI() {
        // For example, a 1080 px wide screen gives a 972 px wide dialog.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        // 12dp above the bottom: the margin is a fraction of the screen height, applied back.
        val params = dialog!!.window?.attributes
        // For example, density 3 on a 2400 px tall screen gives 36 / 2400 = 0.015, which is 36 px.
        params!!.verticalMargin = 12 * resources.displayMetrics.density / resources.displayMetrics.heightPixels
        dialog!!.window?.attributes = params
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is bound to the view lifecycle and ends when the view is destroyed;
            // Idle and Loading leave the dialog unchanged.
            viewModel.deleteSalonFlow.collectLatest { resource ->
                when (resource) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            resource.message.toString()
                        )
                    }

                    is Resource.Idle -> {
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // Throws if a Success carries null data, and then logout is never reached.
                        resource.data!!
                        parent.logout()
                    }
                }
            }
        }
    }
}
