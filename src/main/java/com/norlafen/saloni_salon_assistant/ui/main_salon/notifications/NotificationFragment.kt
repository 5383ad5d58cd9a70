/*
 * Shows a notification list screen inside MainSalonActivity: once the view exists it binds the
 * layout, keeps the host activity, calls its showBottomNav with false, attaches the adapter to the
 * RecyclerView and wires the back card to pop the activity's navigation back stack.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.NotificationsAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentNotificationBinding
import com.norlafen.saloni_salon_assistant.pojo.Notification
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity

class NotificationFragment : Fragment(R.layout.fragment_notification), NotificationsAdapter.OnItemClick {
    private lateinit var binding: FragmentNotificationBinding
    private val notificationAdapter by lazy {
        NotificationsAdapter(this)
    }
    private lateinit var parent: MainSalonActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind(requireView()) reuses the view inflated from the layout id given to the Fragment
        // constructor, so binding is usable only from here on.
        binding = FragmentNotificationBinding.bind(requireView())
        // The cast throws ClassCastException if another activity hosts this fragment; the back
        // handler relies on parent.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        setupNotifications()
        handleActions()
    }

    private fun setupNotifications() {
        binding.rv.adapter = notificationAdapter
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
    }
    override fun onClickListener(notification: Notification) {
    }
}
