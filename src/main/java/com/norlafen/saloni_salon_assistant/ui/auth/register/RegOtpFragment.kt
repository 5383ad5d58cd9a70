/*
 * Verifies the code the user enters against the expected code and, on a match, registers the salon
 * account and stores the returned session. onViewCreated reads the RegisterBody and the expected
 * code from the fragment arguments. It then starts collecting the view model's registerFlow before
 * wiring the input handlers, so a register call from either the Next button or a completed OTP
 * entry is reported through that collector. On success the token, token type and user id are saved
 * to PrefsHelper and the hosting AuthActivity moves on to the main screen.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentOtpBinding
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.pojo.RegisterBody
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.underline
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class RegOtpFragment : Hilt_RegOtpFragment(R.layout.fragment_otp) {

    lateinit var parent: AuthActivity
    private var _binding: FragmentOtpBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Reading this before onViewCreated assigns it throws an IllegalStateException.
     */
    private var regBody: RegisterBody by Delegates.notNull()
    private var code : String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOtpBinding.bind(requireView())
        parent = requireActivity() as AuthActivity
        binding.title.text = getString(R.string.enter_the_code_sent_to_you_via_whatsapp)
        binding.resendTv.underline()
        // Both arguments must be supplied by the navigating screen; a missing value makes the
        // non-null cast or the !! below throw.
        regBody = arguments?.getSerializable("reg_body") as RegisterBody
        code = arguments?.getString("otp_code")!!
        observeData()
        handleActions()
    }

    private fun handleActions() {
        binding.back.setOnClickListener {
            parent.navController.popBackStack()
        }
        // Registration is sent only when the entered code matches the one that was sent
        binding.nextBtn.setOnClickListener {
            // On a mismatch nothing happens and no message is shown.
            if (binding.otpView.otp == code)
                viewModel.register(regBody)
        }
        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {

            }

            override fun onOTPComplete(otp: String) {
                // Completing the input with the correct code registers without waiting for the
                // Next button.
                if (otp == code)
                    viewModel.register(regBody)
            }

        }
    }


    private fun observeData(){
        lifecycleScope.launch {
            viewModel.registerFlow.collectLatest {
                // The loader is hidden on every emission, so only a Loading state shows it again.
                parent.hideLoading()
                when(it){
                    is Resource.Error -> {
                        showAlertDialog(requireContext(),getString(R.string.error),it.message.toString())
                    }
                    is Resource.Idle -> Unit
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Success is expected to always carry data; a null here throws.
                        val resp = it.data!!
                        PrefsHelper.apply {
                            setToken(resp.token)
                            setTokenType(resp.tokenType)
                            setUserId(resp.id)
                            setIsSalon(true)
                        }
                        parent.gotoMain()
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view isn't kept alive while the fragment
        // instance lingers.
        _binding = null
    }

}
