/*
 * Runs the login screen. It checks that the phone and password are filled in, sends a LoginBody to
 * LoginViewModel, and reacts to each state that loginFlow emits. A salon/assistant toggle sets
 * isSalon, which is sent with the request and controls whether registration is offered.
 * onViewCreated must set binding and parent before observeData and handleActions run, because both
 * use them. On success the token, photo and id go to PrefsHelper, and the role flags are set from
 * isOwner before the activity opens the matching main screen.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.FragmentLoginBinding
import com.norlafen.saloni_salon_assistant.pojo.LoginBody
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {
    /**
     * Backing field for binding. It is filled in onViewCreated, so reading binding before then
     * throws.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * The host activity, cast in onViewCreated. It is used for navigation and the loading
     * indicator, and the cast throws if the fragment sits in another activity.
     */
    lateinit var parent: AuthActivity
    /**
     * Starts true, so the salon option is the default. The tvSalon and tvAssistant click listeners
     * flip it.
     */
    private var isSalon = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLoginBinding.bind(requireView())
        parent = requireActivity() as AuthActivity

        observeData()
        handleActions()
    }

    private fun handleActions() {
        binding.loginBtn.setOnClickListener {
            // Nothing is sent unless validate passes. The body carries the phone text, the
            // picker's country code, the password and a type flag: 1 for salon, 0 for assistant.
            if (validate())
                viewModel.login(
                    LoginBody(
                        binding.phoneEt.text.toString(),
                        binding.ccp.selectedCountryCode.toString(),
                        binding.passwordEt.text.toString(),
                        if (isSalon) 1 else 0
                    )
                )
        }

        binding.registerBtn.setOnClickListener {
            // Registration is only for salons, so this does nothing while the assistant option is
            // selected.
            if (isSalon)
                parent.navController.navigate(R.id.action_loginFragment_to_registerFragment)
        }

        binding.tvForgotPassword.setOnClickListener {
            parent.navController.navigate(R.id.action_loginFragment_to_forgot_nav_graph)
        }

        binding.tvAssistant.setOnClickListener {
            // In Arabic the radio icon sits at the end (right) of the text
            if (PrefsHelper.getLanguage() == "ar") {
                // The arguments are left, top, right and bottom drawables, and 0 leaves a slot
                // empty. Here the icons go in the right slot.
                binding.tvAssistant.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.radio_selected,
                    0
                )
                binding.tvSalon.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.radio_uselected,
                    0
                )
            } else {
                // For every language except Arabic, the icons go in the left slot instead.
                binding.tvAssistant.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.radio_selected,
                    0,
                    0,
                    0
                )
                binding.tvSalon.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.radio_uselected,
                    0,
                    0,
                    0
                )
            }
            // Choosing the assistant option also hides the register button, which matches the
            // isSalon check in its listener.
            isSalon = false
            binding.registerBtn.visibility = View.GONE

        }

        binding.tvSalon.setOnClickListener {
            // Mirrors the assistant listener: it sets the state first, then swaps the selected and
            // unselected icons.
            isSalon = true
            binding.registerBtn.visibility = View.VISIBLE
            if (PrefsHelper.getLanguage() == "ar") {
                binding.tvSalon.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.radio_selected,
                    0
                )
                binding.tvAssistant.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.radio_uselected,
                    0
                )
            } else {
                binding.tvSalon.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.radio_selected,
                    0,
                    0,
                    0
                )
                binding.tvAssistant.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.radio_uselected,
                    0,
                    0,
                    0
                )
            }
        }
    }

    private fun validate(): Boolean {
        // Fields are checked in order and the method stops at the first empty one. For example, if
        // both are blank, only the phone field shows an error.
        if (TextUtils.isEmpty(binding.phoneEt.text)) {
            binding.phoneEt.error = getString(R.string.required_field)
            binding.phoneIl.removeErrorOnTextChanged(binding.phoneEt)
            return false
        }
        if (TextUtils.isEmpty(binding.passwordEt.text)) {
            binding.passwordEt.error = getString(R.string.required_field)
            binding.passwordIl.removeErrorOnTextChanged(binding.passwordEt)
            return false
        }
        return true
    }

    private fun observeData() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest drops handling of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginFlow.collectLatest {
                // The loading indicator is hidden on every emission, and only Loading shows it
                // again. Every other state therefore ends with it hidden.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> showAlertDialog(
                        requireContext(),
                        getString(R.string.error),
                        it.message.toString()
                    )
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // data!! assumes a Success always carries data; a null here throws.
                        PrefsHelper.setToken(it.data!!.token)
                        PrefsHelper.setUserImage(it.data.user.photo)
                        PrefsHelper.setUserId(it.data.user.id)
                        // isOwner 0 means assistant and 1 means salon. Any other value still saves
                        // the token, photo and id, but sets no role flags and navigates nowhere.
                        if (it.data.user.isOwner == 0) {
                            PrefsHelper.setIsSalon(false)
                            PrefsHelper.setIsAssistant(true)
                            parent.gotoMainAssistant()
                        } else if (it.data.user.isOwner == 1) {
                            PrefsHelper.setIsSalon(true)
                            PrefsHelper.setIsAssistant(false)
                            parent.gotoMain()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * viewModels() creates this lazily with the fragment as its scope, so it is first built when
     * observeData reads it.
     */
    private val viewModel: LoginViewModel by viewModels()

}
