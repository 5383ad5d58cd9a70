/*
 * Hosts the assistant's bookings screen: a view pager with current and previous tabs linked to a
 * tab layout. On view creation it caches the host activity, which the child fragments use for
 * navigation and loading, shows the bottom navigation, hides the online view and then wires the
 * pager.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.ViewPagerAssistantAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentMyBookingsBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity

class MyBookingsAssistantFragment : Fragment(R.layout.fragment_my_bookings) {
   private lateinit var binding : FragmentMyBookingsBinding
    lateinit var parent : MainAssistantActivity

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
       binding = FragmentMyBookingsBinding.bind(requireView())
       // Throws a ClassCastException if this fragment is hosted by any other activity.
       parent = requireActivity() as MainAssistantActivity
       parent.showBottomNav(true)
       handleActions()
       setupViewPager()
   }

   private fun handleActions() {
      binding.online.visibility = View.GONE
   }

   private fun setupViewPager() {
      val adapter = ViewPagerAssistantAdapter(this)
      binding.viewPager.adapter = adapter

      // The mediator calls this lambda for each tab when attached; position 0 is titled current
      // and 1 previous, while any other position gets no text.
      TabLayoutMediator(binding.tabLayout  , binding.viewPager){ tab, position ->
         binding.viewPager.setCurrentItem(0)
         when(position){
            0 -> {
               tab.text = getString(R.string.current)
            }
            1 -> {
               tab.text = getString(R.string.previous)
            }
         }

      }.attach()
   }

}
