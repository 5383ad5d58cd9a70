/*
 * Supplies the two pages of the assistant bookings pager: position 0 creates the
 * current-reservations fragment and position 1 the previous-reservations fragment. Each call
 * builds a new fragment instance.
 */
package com.norlafen.saloni_salon_assistant.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.CurrentReservationsAssistantFragment
import com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.PreviousReservationsAssistantFragment

class ViewPagerAssistantAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment, because any other position falls back to the
     * current-reservations page.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CurrentReservationsAssistantFragment()
            1 -> PreviousReservationsAssistantFragment()
            else -> CurrentReservationsAssistantFragment()
        }
    }
}
