/*
 * Shows the terms and conditions text on the shared info layout. After binding the view and hiding
 * the host's bottom navigation, it asks InfoViewModel for the terms and collects termsFlow while
 * the view lives. A Success fills the content text, an Error opens an alert dialog, and Loading
 * shows the host's loading indicator.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentInfoBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us.InfoViewModel
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TermsAssistantFragment :
    Hilt_TermsAssistantFragment(R.layout.fragment_info) {

    private val viewModel: InfoViewModel by viewModels()
    lateinit var binding: FragmentInfoBinding
    lateinit var parent: MainAssistantActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInfoBinding.bind(requireView())
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        binding.title.text = getString(R.string.terms_and_conditions)

        viewModel.getTerms()

        handleActions()
        observeData()

    }

    private fun handleActions(){
        binding.backCard.setOnClickListener { parent.navController.popBackStack() }
    }

    private fun observeData() {
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.termsFlow.collectLatest { resource ->
                parent.hideLoading()
                // hideLoading runs before every branch, so a Loading state turns the indicator
                // straight back on, while any other state leaves it off.
                when (resource) {
                    is Resource.Success -> {
                        // Only the first terms entry is used, and only its termAr text is shown.
                        val terms = resource.data!!.terms[0]
                        binding.tvContent.text = terms.termAr
                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(getString(R.string.error), resource.message.toString())
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Idle ->{

                    }
                }
            }
        }
    }
}
