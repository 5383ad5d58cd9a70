/*
 * Lets the assistant change their password from a form with old, new and confirm fields. Tapping
 * the change button validates the fields locally and passes all three values to the view model.
 * The view model is shared across the profile nav graph. observeData follows its
 * changePasswordFlow to show or hide the activity's loader, go back on success, or show an error
 * dialog. Both listeners and the collector rely on binding and parent, which are set first in
 * onViewCreated.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentChangePasswordBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ChangePasswordAssistantFragment : Hilt_ChangePasswordAssistantFragment(R.layout.fragment_change_password) {

    private lateinit var binding: FragmentChangePasswordBinding
    lateinit var parent: MainAssistantActivity
    /**
     * Scoped to the profile nav graph, so this screen shares one instance with the other fragments
     * in that graph instead of getting its own.
     */
    private val viewModel: AssistantProfileViewModel by hiltNavGraphViewModels(R.id.profile_assistant_nav_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor's layout id has already inflated the view, so this only binds to it.
        binding = FragmentChangePasswordBinding.bind(requireView())
        // The cast throws if the fragment is hosted by any other activity.
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        observeData()
        handleActions()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
        // No request is sent while any field fails validation.
        binding.changeBtn.setOnClickListener {
            if (validate()) {
                viewModel.changePasswordAssistant(
                    binding.oldPasswordEt.text.toString(),
                    binding.newPasswordEt.text.toString(),
                    binding.confirmNewPasswordEt.text.toString()
                )
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time. The match check runs only once all three fields are non-empty; for example, new "abc"
     * with confirm "abd" puts the mismatch error on the confirm field. Each error clears once its
     * field is edited.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.oldPasswordEt.text)) {
            binding.oldPasswordIl.error = getString(R.string.required_field)
            binding.oldPasswordIl.removeErrorOnTextChanged(binding.oldPasswordEt)
            return false
        } else if (TextUtils.isEmpty(binding.newPasswordEt.text)) {
            binding.newPasswordIl.error = getString(R.string.required_field)
            binding.newPasswordIl.removeErrorOnTextChanged(binding.newPasswordEt)
            return false
        } else if (TextUtils.isEmpty(binding.confirmNewPasswordEt.text)) {
            binding.confirmNewPasswordIl.error = getString(R.string.required_field)
            binding.confirmNewPasswordIl.removeErrorOnTextChanged(binding.confirmNewPasswordEt)
            return false
        } else if (binding.newPasswordEt.text.toString() != binding.confirmNewPasswordEt.text.toString()) {
            binding.confirmNewPasswordIl.error = getString(R.string.password_not_match)
            binding.confirmNewPasswordIl.removeErrorOnTextChanged(binding.confirmNewPasswordEt)
            return false
        }
        return true
    }


    private fun observeData() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.changePasswordFlow.collectLatest {
                // Hiding first clears the loader for every state, and Loading shows it again.
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> {
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        parent.navController.popBackStack()
                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                }
            }
        }
    }


}
