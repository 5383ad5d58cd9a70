/*
 * Shows the notifications screen inside MainAssistantActivity. Once the view exists, it binds the
 * layout, hides the host's bottom navigation, attaches the adapter to the list and makes the back
 * card pop the navigation back stack. The fragment passes itself to the adapter as its item-click
 * callback.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.NotificationsAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentNotificationBinding
import com.norlafen.saloni_salon_assistant.pojo.Notification
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity

class NotificationAssistantFragment : Fragment(R.layout.fragment_notification), NotificationsAdapter.OnItemClick {
    private lateinit var binding: FragmentNotificationBinding
    private lateinit var parent: MainAssistantActivity
    /**
     * The adapter is built on first access in setupNotifications, so one adapter serves this
     * fragment instance and is reused if the view is recreated.
     */
    private val notificationAdapter by lazy { NotificationsAdapter(this) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNotificationBinding.bind(requireView())
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        setupNotifications()
        handleActions()

    }

    private fun setupNotifications(){
        binding.rv.adapter = notificationAdapter
    }

    private fun handleActions(){
        binding.backCard.setOnClickListener { parent.navController.popBackStack() }
    }


    override fun onClickListener(notification: Notification) {
    }


}
