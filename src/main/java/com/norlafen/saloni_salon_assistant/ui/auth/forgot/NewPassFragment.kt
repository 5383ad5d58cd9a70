/*
 * Lets a user set a new password: it reads the phone and country code passed in the arguments,
 * checks that both password fields are filled and equal, then asks ForgotViewModel to reset the
 * password. A coroutine started in onViewCreated collects the view model's resetPassword flow. It
 * toggles the host activity's loading indicator, shows an error dialog on failure, and on success
 * shows a toast and returns to the login screen. The binding is valid only between onViewCreated
 * and onDestroyView.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentNewPassBinding
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class NewPassFragment : Hilt_NewPassFragment(R.layout.fragment_new_pass) {

    lateinit var parent: AuthActivity
    private val viewModel by viewModels<ForgotViewModel>()
    private var _binding: FragmentNewPassBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * The notNull delegate throws on any read until the value is assigned in onViewCreated.
     */
    private var phone by Delegates.notNull<String>()
    private var countryCode by Delegates.notNull<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewPassBinding.bind(requireView())
        parent = requireActivity() as AuthActivity
        // Calling toString on a null result yields the text "null", so these assignments never
        // leave the delegates unset.
        phone = arguments?.getString("phone").toString()
        countryCode = arguments?.getString("ccp").toString()

        observeData()
        handleActions()

    }

    private fun handleActions() {
        binding.back.setOnClickListener {
            parent.navController.popBackStack()
        }


        // The request is sent only when validate passes, and its outcome arrives through the
        // collector set up in observeData.
        binding.changeBtn.setOnClickListener {
            if (validate()) {
                viewModel.resetPassword(
                    phone,
                    countryCode,
                    binding.newPasswordEt.text.toString()
                )
            }
        }

    }

    /**
     * Checks run in order and stop at the first failure: empty new password, then empty
     * confirmation, then mismatch. For example, "abc" against "abd" passes both emptiness checks,
     * shows the dialog and returns false.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.newPasswordEt.text)) {
            binding.newPasswordEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.newPasswordIl, binding.newPasswordEt)
            return false
        }
        if (TextUtils.isEmpty(binding.confirmNewPasswordEt.text)) {
            binding.confirmNewPasswordEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.confirmNewPasswordIl, binding.confirmNewPasswordEt)
            return false
        }
        else if (binding.newPasswordEt.text.toString() != binding.confirmNewPasswordEt.text.toString()) {
            showAlertDialog(
                requireContext(),
                getString(R.string.error),
                getString(R.string.password_not_match)
            )
            return false
        }

        return true
    }

    private fun observeData() {
        // Collection is suspended while the fragment is below the STARTED state.
        lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            viewModel.resetPassword.collectLatest {
                // The indicator is hidden on every emission, so only a Loading state leaves it
                // showing.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.password_changed)
                        )
                        // Passing false keeps loginFragment on the back stack and pops everything
                        // above it, so login becomes the visible screen.
                        parent.navController.popBackStack(R.id.loginFragment, false)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view isn't held past its lifecycle.
        _binding = null
    }

}
