/*
 * Collects a phone number and country code, hands them to the shared ForgotViewModel for checking,
 * and opens the OTP screen once a message has been sent. onViewCreated binds the view, casts the
 * host to AuthActivity and starts two collectors before it wires the click listeners. The
 * checkPhoneFlow collector stores a message in code. When sendMessageFlow succeeds, goToOTP passes
 * that value, the country code and the phone number to otpFragment.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentPhoneBinding
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PhoneFragment : Hilt_PhoneFragment(R.layout.fragment_phone) {

    /**
     * Set in onViewCreated by casting the host, so hosting this fragment outside AuthActivity
     * throws ClassCastException; it provides the nav controller and the loading indicator.
     */
    lateinit var parent: AuthActivity

    private var _binding: FragmentPhoneBinding? = null
    /**
     * Throws IllegalStateException when read before onViewCreated or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to forgot_nav_graph rather than to this fragment, so every destination in that graph
     * shares the same instance.
     */
    private val viewModel: ForgotViewModel by hiltNavGraphViewModels(R.id.forgot_nav_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentPhoneBinding.bind(requireView())
        parent = requireActivity() as AuthActivity

        observeData()
        handleActions()
    }

    private fun handleActions() {
        binding.back.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.nextBtn.setOnClickListener {
            // isEmpty counts null and "" as empty, but whitespace-only input such as "  " passes
            // on to checkPhone.
            if (TextUtils.isEmpty(binding.phoneEt.text)) {
                binding.phoneEt.error = getString(R.string.required_field)
            } else {
                val ccp = binding.ccp.selectedCountryCode
                viewModel.checkPhone(ccp, binding.phoneEt.text.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment sits on
        // the back stack.
        _binding = null
    }

    private fun observeData() {
        // check phone
        viewLifecycleOwner.lifecycleScope.launch {
            // hideLoading runs before every branch, so only a Loading emission leaves the
            // indicator shown.
            viewModel.checkPhoneFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error<*> -> {
                        code = it.message!!
                    }
                    is Resource.Idle -> {
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success<*> -> {
                        showAlertDialog(
                            requireContext(), getString(R.string.error),
                            "${it.message}"
                        )
                    }
                }
            }
        }
        // get otp
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendMessageFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error<*> -> {
                        showAlertDialog(
                            requireContext(), getString(R.string.error),
                            "${it.message}"
                        )
                    }
                    is Resource.Idle -> {
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success<*> -> {
                        // Navigation uses whatever code holds at this moment, which stays the
                        // empty string unless the first collector has already assigned it.
                        goToOTP()
                    }
                }
            }
        }
    }

    /**
     * Starts empty and is assigned only in the Error branch of the checkPhoneFlow collector.
     */
    var code: String = ""
    /**
     * Reads the country picker and phone field when it runs rather than when the user submitted,
     * and it needs a live binding.
     */
    fun goToOTP() {
        parent.navController.navigate(
            R.id.otpFragment, bundleOf(
                "otp_code" to code,
                "ccp" to binding.ccp.selectedCountryCode,
                "phone" to binding.phoneEt.text.toString()
            )
        )
    }

}
