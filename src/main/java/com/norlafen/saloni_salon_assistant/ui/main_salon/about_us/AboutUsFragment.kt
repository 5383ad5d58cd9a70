/*
 * Shows the about text in the shared info layout. onViewCreated binds the view, hides the host's
 * bottom bar, asks the view model for the text and starts collecting its state, and the back card
 * pops this screen. Every emitted state first hides the host's loading dialog; then Loading shows
 * it again, Success fills the text and Error opens an alert.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.about_us

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentInfoBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AboutUsFragment : Hilt_AboutUsFragment(R.layout.fragment_info) {

    lateinit var binding: FragmentInfoBinding
    lateinit var parent: MainSalonActivity
    private val viewModel: InfoSalonViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInfoBinding.bind(requireView())
        // The cast holds only while this fragment is hosted by MainSalonActivity.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        binding.title.text = getString(R.string.about_us)
        viewModel.getAbout()
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
        observeData()
    }

    private fun observeData() {
        // Collecting in the view's lifecycle scope stops when the view is destroyed, so no state
        // reaches a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aboutFlow.collectLatest { res ->
                parent.hideLoading()
                when (res) {
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> binding.tvContent.text = res.data!!.about[0].aboutAr
                    is Resource.Error -> showAlertDialog(requireContext(), getString(R.string.error), res.message.toString())
                    else -> {}
                }
            }
        }
    }
}
