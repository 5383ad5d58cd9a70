/*
 * Lists notifications and reports a tap on any row to the OnItemClick callback with that row's
 * Notification. DiffUtil matches entries by id, so a refreshed list rebinds only the entries whose
 * equals result changed.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.databinding.ItemNotificationBinding
import com.norlafen.saloni_salon_assistant.pojo.Notification

class NotificationsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Notification, NotificationsAdapter.NotificationsViewHolder>(COMPARATOR) {

    class NotificationsViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: Notification) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder =
        NotificationsViewHolder(
            ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        getItem(position)?.let { notification ->
            holder.bind(notification)
            // The whole row is the click target, and its listener is replaced on each bind so it
            // always carries the item currently shown.
            holder.itemView.setOnClickListener { onItemClick.onClickListener(notification) }
        }
    }

    interface OnItemClick{
        fun onClickListener(notification: Notification)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Notification>() {

            override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem.id == newItem.id
            }

            // Whether a changed notification is redrawn depends on how Notification defines
            // equals.
            override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem == newItem
            }
        }
    }
}
