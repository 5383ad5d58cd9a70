/*
 * Shows the terms and conditions text inside the auth flow. When the view is created it asks its
 * RegisterViewModel to fetch the terms, then collects the terms stream for as long as the view
 * lives. Each state becomes a loading overlay, an error dialog or the first term's text. The host
 * activity owns navigation and the overlay, so the fragment must be hosted in AuthActivity.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentInfoBinding
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AuthTermsFragment : Hilt_AuthTermsFragment(R.layout.fragment_info) {

    lateinit var binding : FragmentInfoBinding
    private val viewModel by viewModels<RegisterViewModel>()
    lateinit var parent: AuthActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInfoBinding.bind(requireView())
        // The cast throws if any other activity hosts this fragment.
        parent = requireActivity() as AuthActivity

        binding.title.setText(getString(R.string.terms_and_conditions))
        viewModel.getTerms()
        handleActions()
        observeData()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener { parent.navController.popBackStack() }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handler for an earlier state when a newer one arrives, and
            // collection stops when the view's lifecycle ends.
            viewModel.termsFlow.collectLatest{result->
                parent.hideLoading()
                when(result) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(), getString(R.string.error), result.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // Only the first term is shown. Data must be non-null and terms non-empty,
                        // otherwise this line throws.
                        val term = result.data!!.terms[0]
                        binding.tvContent.setText(term.termAr)

                    }
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Idle -> {}
                    else -> {

                    }
                }
            }
        }
    }
}
