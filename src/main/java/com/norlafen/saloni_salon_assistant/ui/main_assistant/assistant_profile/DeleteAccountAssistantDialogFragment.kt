/*
 * Shows a bottom-anchored dialog that asks the assistant to confirm deleting their account. The
 * delete button only asks the view model to start the deletion, and the outcome comes back through
 * the view model's delete flow. That flow switches the host activity's loading indicator, logs out
 * on success and shows an alert on error. The view model is scoped to the profile navigation
 * graph, so other screens in that graph share its state.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentDeleteAccountDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class DeleteAccountAssistantDialogFragment : Hilt_DeleteAccountAssistantDialogFragment(R.layout.fragment_delete_account_dialog){

    /**
     * Assigned in onCreateView; the cast fails if the dialog is hosted by any other activity.
     */
    lateinit var parent: MainAssistantActivity

    private lateinit var binding: FragmentDeleteAccountDialogBinding
    private val viewModel: AssistantProfileViewModel by hiltNavGraphViewModels(R.id.profile_assistant_nav_graph)



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment using ViewBinding
        binding = FragmentDeleteAccountDialogBinding.inflate(inflater)


        // Must be set before observeData, because the collector calls parent on every emission.
        parent = requireActivity() as MainAssistantActivity

        dialog!!.window?.setBackgroundDrawableResource(R.drawable.round_corners_dialog)

        handleActions()

        observeData()

        return binding.root

    }

    private fun handleActions() {

        binding.noThanksBtn.setOnClickListener {  dismiss() }

        // Does not dismiss here; once the deletion succeeds, the Success branch in observeData
        // logs out.
        binding.deleteBtn.setOnClickListener { viewModel.deleteAccountAssistant() }

        binding.close.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()

        // Set the dialog's width and height, and position

        setupUI()

    }

    private fun setupUI() {
        // For example, a screen 1080 px wide gives a dialog 972 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        this.dialog!!.window?.setLayout(width, LayoutParams.WRAP_CONTENT)

        // Set the gravity to position the dialog at the bottom of the screen
        dialog!!.window?.setGravity(Gravity.BOTTOM)

        // Set the vertical margin of the dialog in relation to the parent (screen): 12dp as a
        // fraction of the screen height, applied back to the window.
        val layoutParams = this.dialog!!.window!!.attributes
        // The margin is a fraction of screen height, for example 12 × 3.0 density / 2400 px =
        // 0.015.
        layoutParams.verticalMargin = 12 * resources.displayMetrics.density / resources.displayMetrics.heightPixels
        this.dialog!!.window!!.attributes = layoutParams
    }


    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
                viewModel.deleteAccountFlow.collectLatest { resource ->

                parent.hideLoading()
                    when (resource) {

                        is Resource.Loading -> {
                            parent.showLoading()
                        }

                        is  Resource.Success -> {
                            parent.logout()
                        }

                        is  Resource.Error -> {
                            showAlertDialog( requireContext() , getString(R.string.error)  , resource.message.toString() )
                        }

                        is Resource.Idle -> {

                        }
                    }
                }
        }
    }

}
