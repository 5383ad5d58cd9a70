/*
 * Shows the salon's terms and conditions in the shared info layout. When the view is created, the
 * fragment binds the layout, hides the host activity's bottom navigation, asks the view model to
 * load the terms and starts collecting its terms flow. Each emission first clears the activity's
 * loading indicator and then shows it again, raises an error dialog, or fills the content text.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentInfoBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.about_us.InfoSalonViewModel
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TermsFragment : Hilt_TermsFragment(R.layout.fragment_info) {

    lateinit var binding: FragmentInfoBinding
    lateinit var parent: MainSalonActivity
    /**
     * Scoped to this fragment through viewModels(), so it lasts across view recreation while the
     * fragment stays.
     */
    private val viewModel: InfoSalonViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding and parent must be set here, before handleActions and observeData, because both
        // use them.
        binding = FragmentInfoBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        binding.title.setText(getString(R.string.terms_and_conditions))
        viewModel.getTerms()
        handleActions()
        observeData()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.termsFlow.collectLatest { resource ->
                parent.hideLoading()
                when (resource) {
                    is Resource.Error -> {
                        // Handle error
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            resource.message.toString()
                        )
                    }

                    is Resource.Idle -> {
                    }

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Success must carry non-null data with at least one term, or these lines
                        // throw; only the first term's termAr text is shown.
                        val res = resource.data!!
                        val term = res.terms[0]
                        binding.tvContent.text = term.termAr
                    }
                }
            }
        }
    }
}
