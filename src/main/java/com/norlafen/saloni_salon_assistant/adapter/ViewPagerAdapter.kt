/*
 * Supplies the two pages of the salon bookings pager: position 0 holds current reservations and
 * position 1 holds previous ones. Each call builds a new fragment, and FragmentStateAdapter keeps
 * their saved state.
 */
package com.norlafen.saloni_salon_assistant.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.CurrentReservationsFragment
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.PreviousReservationsFragment

class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment. Raising it alone would add extra
     * current-reservations pages through the fallback.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CurrentReservationsFragment()
            1 -> PreviousReservationsFragment()
            else -> CurrentReservationsFragment()
        }
    }
}
