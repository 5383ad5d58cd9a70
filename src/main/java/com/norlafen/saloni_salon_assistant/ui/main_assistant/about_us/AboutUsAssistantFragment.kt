/*
 * Shows the about text on a screen hosted by MainAssistantActivity. On view creation it binds the
 * layout, hides the host's bottom navigation, sets the title and wires the back button. It then
 * asks InfoViewModel to load and collects aboutFlow, which drives the host's loading indicator,
 * the text or an error dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentInfoBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AboutUsAssistantFragment : Hilt_AboutUsAssistantFragment(R.layout.fragment_info) {

    lateinit var binding: FragmentInfoBinding
    lateinit var parent: MainAssistantActivity

    private val viewModel: InfoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentInfoBinding.bind(requireView())

        // The cast throws if another activity hosts this fragment, and parent must be set before
        // the click listener or collector uses it.
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)

        binding.title.text = getString(R.string.about_us)
        handleActions()
        viewModel.getAbout()

        observeData()
    }


    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Collection is tied to the view lifecycle and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aboutFlow.collectLatest { res ->
                parent.hideLoading()
                when (res) {
                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Only the first entry is shown; a null result or an empty list throws
                        // here.
                        val about = res.data!!.about[0]
                        binding.tvContent.text = about.aboutAr
                    }

                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), res.message.toString())
                    }

                    else -> {}
                }
            }
        }
    }

}
