/*
 * Shows the screen where the user enters the one-time code during password reset. It reads the
 * expected code, country code and phone from its arguments. When the entry matches the code,
 * whether on tapping next or once every digit is filled, it moves to the new-password screen and
 * passes the country code and phone along.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentOtpBinding
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.underline
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener

@AndroidEntryPoint(Fragment::class)
class OtpFragment : Hilt_OtpFragment(R.layout.fragment_otp) {

    private lateinit var parent: AuthActivity
    private lateinit var code: String
    private lateinit var phone: String
    private lateinit var countryCode: String

    private var _binding: FragmentOtpBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, while _binding is null.
     */
    private val binding: FragmentOtpBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOtpBinding.bind(requireView())

        binding.title.text = getString(R.string.enter_the_code_sent_to_you_via_whatsapp)
        // The cast fails under any other host activity; its navController drives every navigation
        // here.
        parent = requireActivity() as AuthActivity
        // Missing arguments become empty strings, so the lateinit fields are set before
        // handleActions runs.
        code = requireArguments().getString("otp_code", "")
        countryCode = requireArguments().getString("ccp", "")
        phone = requireArguments().getString("phone", "")

        binding.resendTv.underline()

        handleActions()
    }

    private fun handleActions() {
        binding.back.setOnClickListener { parent.navController.popBackStack() }
        binding.nextBtn.setOnClickListener {
            val otp = binding.otpView.otp
            // A mismatch does nothing, so entering 1234 against a code of 1235 leaves the user
            // here.
            if (otp == code) {
                parent.navController.navigate(
                    R.id.action_otpFragment_to_newPassFragment,
                    bundleOf("ccp" to countryCode,
                        "phone" to phone))
            }
        }

        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {}
            // This repeats the next-button check, so a correct entry advances without a tap.
            override fun onOTPComplete(otp: String) {
                if (otp == code) {
                    parent.navController.navigate(R.id.action_otpFragment_to_newPassFragment,
                        bundleOf("ccp" to countryCode,
                            "phone" to phone))
                }
            }
        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the destroyed view hierarchy while the fragment itself may live on.
        _binding = null
    }

}
