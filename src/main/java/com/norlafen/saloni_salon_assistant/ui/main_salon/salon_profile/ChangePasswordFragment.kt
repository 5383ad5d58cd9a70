/*
 * Lets a salon user change their password. Three fields are checked on the device, then the old,
 * new and confirmation values go to SalonProfileViewModel, and the fragment reacts to the Resource
 * states the view model emits. onViewCreated binds the view and hides the host's bottom
 * navigation. It then wires the click listeners and starts collecting the result flow, in that
 * order. The loading indicator, navigation and error dialogs all go through the host
 * MainSalonActivity.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentChangePasswordBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password) {
    lateinit var parent: MainSalonActivity
    private lateinit var binding: FragmentChangePasswordBinding
    private val viewModel: SalonProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChangePasswordBinding.bind(requireView())
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainSalonActivity.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)

        handleActions()
        observeData()

    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.changeBtn.setOnClickListener {
            // Nothing is sent to the view model unless every local check passes.
            if (validate()){
                viewModel.changePassword(binding.oldPasswordEt.text.toString(),
                    binding.newPasswordEt.text.toString(),
                    binding.confirmNewPasswordEt.text.toString()
                )
            }
        }
    }

    /**
     * Checks run in a fixed order: old, new, confirm, then match. Each check returns on its first
     * failure, so only one field shows an error per tap. Each failing field also gets
     * removeErrorOnTextChanged attached to its own input.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.oldPasswordEt.text)) {
            binding.oldPasswordIl.error = getString(R.string.required_field)
            binding.oldPasswordIl.removeErrorOnTextChanged(binding.oldPasswordEt)
            return false
        }

        if (TextUtils.isEmpty(binding.newPasswordEt.text)) {
            binding.newPasswordIl.error = getString(R.string.required_field)
            binding.newPasswordIl.removeErrorOnTextChanged(binding.newPasswordEt)
            return false
        }
        if (TextUtils.isEmpty(binding.confirmNewPasswordEt.text)) {
            binding.confirmNewPasswordIl.error = getString(R.string.required_field)
            binding.confirmNewPasswordIl.removeErrorOnTextChanged(binding.confirmNewPasswordEt)
            return false
        }

        // This is an exact string comparison, so "abc1" and "abc2" fail. The mismatch error is
        // shown on the confirmation field, not the new-password field.
        if(binding.newPasswordEt.text.toString() != binding.confirmNewPasswordEt.text.toString()){
            binding.confirmNewPasswordIl.error = getString(R.string.password_not_match)
            binding.confirmNewPasswordIl.removeErrorOnTextChanged(binding.confirmNewPasswordEt)
            return false
        }

        return true
    }

    private fun observeData() {
        // Collecting in the view lifecycle scope stops the collection when the view is destroyed,
        // which keeps binding and parent from being touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.changePassword.collectLatest {
                // The indicator is hidden on every emission before branching. Loading shows it
                // again, and Error, Idle and Success leave it hidden.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // This pops back to salonProfileFragment and keeps it, because inclusive
                        // is false, so any screens between it and this one are removed too.
                        parent.navController.popBackStack(R.id.salonProfileFragment, false)
                    }
                }
            }
        }
    }

}
