/*
 * Shows a contact phone number and email from InfoViewModel and lets the user call, email or go
 * back. onViewCreated hides the activity's bottom nav, wires the click handlers, requests the
 * contact, then collects contactFlow for the view's lifetime. Success writes the two text fields,
 * which the click handlers read later.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.contact_us

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentContactUsBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us.InfoViewModel
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.composeEmail
import com.norlafen.saloni_salon_assistant.utils.makePhoneCall
import com.norlafen.saloni_salon_assistant.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ContactUsAssistantFragment : Hilt_ContactUsAssistantFragment(R.layout.fragment_contact_us) {

    lateinit var binding: FragmentContactUsBinding
    lateinit var parent: MainAssistantActivity

    private val viewModel by viewModels<InfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactUsBinding.bind(requireView())
        // Throws ClassCastException if the host activity is not a MainAssistantActivity.
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        handleActions()
        viewModel.getContact()
        observeData()
    }

    private fun handleActions() {
        binding.apply {
            backCard.setOnClickListener { parent.navController.popBackStack() }
            // Reads the displayed text at click time, so before Success it uses whatever text the
            // layout starts with.
            clCall.setOnClickListener { requireContext().makePhoneCall(tvCall.text.toString()) }
            clEmail.setOnClickListener { requireContext().composeEmail(arrayOf(tvEmail.text.toString())) }
        }
    }

    private fun observeData() {
        // The view lifecycle scope stops collection when the view is destroyed, so binding is not
        // touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state first hides the loading indicator, so only Loading leaves it showing.
            viewModel.contactFlow.collectLatest { state ->
                parent.hideLoading()
                when (state) {
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(getString(R.string.error), state.message.toString())
                    }
                    is Resource.Success -> {
                        // Success must carry non-null data with at least one contact, or this
                        // throws; only index 0 is shown.
                        state.data!!.run {
                            val contact = this.contact[0]
                            binding.tvEmail.setText(contact.email)
                            binding.tvCall.setText(contact.phone)
                        }
                    }
                }
            }
        }
    }
    
}
