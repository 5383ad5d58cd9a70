/*
 * Shows the salon's bookings in two tabs, current and previous, with an online switch above them.
 * On view creation it binds the layout, shows the host activity's bottom navigation, requests the
 * active flag, starts the collectors, wires the switch and attaches the tabs. A tap on the switch
 * asks the view model to change the flag. A successful change fetches the flag again, and that
 * result sets the switch. An error from either request opens an alert dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.ViewPagerAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentMyBookingsBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class MyBookingsFragment : Hilt_MyBookingsFragment(R.layout.fragment_my_bookings) {
    private lateinit var binding: FragmentMyBookingsBinding
    lateinit var parent: MainSalonActivity
    private val viewModel by viewModels<BookingsSalonViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyBookingsBinding.bind(requireView())
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(true)
        viewModel.getActiveFlag()
        observeData()
        handleActions()
        setupViewPager()
    }

    private fun handleActions() {
        binding.online.setOnClickListener {
            // The switch's checked state is overwritten by the re-fetched flag once the change
            // succeeds.
            viewModel.changeActiveSwitch()

        }
    }

    private fun setupViewPager() {
        val viewPagerAdapter = ViewPagerAdapter(
            this
        )
        binding.viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            binding.viewPager.currentItem = 0
            // Only positions 0 and 1 get a title; any other tab stays unlabelled.
            when (position) {
                0 -> {
                    tab.text = getString(R.string.current)
                }
                1 -> {
                    tab.text = getString(R.string.previous)
                }

            }
        }.attach()
    }

    private fun observeData() {
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed and
        // pauses below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getActiveFlagFlow.collectLatest {
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(requireContext(),getString(R.string.error),it.message.toString())
                    }
                    is Resource.Idle -> {


                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        // Only isActive equal to 1 checks the switch. A Success carrying null data
                        // throws here.
                        binding.online.isChecked = it.data!!.isActive == 1

                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.changeActiveSwitchFlow.collectLatest {
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(requireContext(),getString(R.string.error),it.message.toString())

                    }
                    is Resource.Idle -> {


                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        // Reload the active flag after the switch has been changed
                        viewModel.getActiveFlag()
                    }
                }
            }
        }
    }

}
