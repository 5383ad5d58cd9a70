/*
 * Shows the salon's contact email and phone, and lets the user call or email by tapping those
 * rows. onViewCreated binds the layout, hides the host activity's bottom navigation, sets the
 * click listeners, asks the view model for the contact data, then collects its contact flow. The
 * call and email handlers read the text views that a Success result fills in. The loading and
 * error states are shown through the host activity's loading indicator and an alert dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.contact_us

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentContactUsBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.about_us.InfoSalonViewModel
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.composeEmail
import com.norlafen.saloni_salon_assistant.utils.makePhoneCall
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ContactUsFragment : Hilt_ContactUsFragment(R.layout.fragment_contact_us) {

    lateinit var binding: FragmentContactUsBinding
    lateinit var parent: MainSalonActivity
    private val viewModel by viewModels<InfoSalonViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactUsBinding.bind(requireView())
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)

        handleActions()
        viewModel.getContact()
        observeData()

    }

    private fun handleActions() {
        with(binding) {
            backCard.setOnClickListener { parent.navController.popBackStack() }
            clCall.setOnClickListener {
                // This uses the displayed text, so a tap before Success arrives passes the
                // layout's placeholder text.
                requireContext().makePhoneCall(tvCall.text.toString())
            }
            clEmail.setOnClickListener {
                requireContext().composeEmail(arrayOf(tvEmail.text.toString()))
            }
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contactFlow.collectLatest {
                // Every emission first hides the loader, and Loading shows it again, so only
                // Loading leaves it visible.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> requireContext().showAlertDialog(
                        getString(R.string.error),
                        it.message.toString()
                    )
                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Only the first contact entry is shown; a null data or an empty contact
                        // list throws here.
                        with(it.data!!.contact[0]) {
                            binding.tvEmail.text = email
                            binding.tvCall.text = phone
                        }
                    }
                }
            }
        }
    }


}
