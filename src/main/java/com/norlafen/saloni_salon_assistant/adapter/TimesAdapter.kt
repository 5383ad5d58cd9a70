/*
 * Shows bookable time slots and lets the user pick one. A tap first notifies the owner through
 * OnItemClick. Then setSelected makes that slot the only selected one if it is available. A full
 * rebind then repaints every row from its isSelected and available flags. The selection lives in
 * the Time objects themselves, so it lasts only as long as those same objects stay in the list.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemTimeBinding
import com.norlafen.saloni_salon_assistant.pojo.Time
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class TimesAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Time, TimesAdapter.TimesViewHolder>(COMPARATOR) {

    /**
     * Clears isSelected on every slot before setting it on the tapped one, so at most one slot is
     * selected at a time. A tapped slot whose available is not 1 changes no flags, but it still
     * triggers the rebind.
     */
    private fun setSelected(currentItem: Time) {
        if (currentItem.available == 1) {
            super.getCurrentList().forEach { time ->
                time.isSelected = false
            }
            currentItem.isSelected = true
        }
        // The flags are changed in place and the list itself stays the same, so a full rebind is
        // what redraws both the old and the new selection.
        notifyDataSetChanged()
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Time>() {
            // Slots are identified by their time string, so two entries with the same time are
            // treated as one row.
            override fun areItemsTheSame(oldItem: Time, newItem: Time): Boolean =
                oldItem.time == newItem.time

            override fun areContentsTheSame(oldItem: Time, newItem: Time): Boolean =
                oldItem == newItem
        }
    }

    class TimesViewHolder(val binding: ItemTimeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(time: Time) {
            binding.apply {
                // The string must be in a form LocalTime.parse accepts, otherwise it throws.
                // "14:30" is shown as "02:30 PM", and the AM/PM text depends on the default
                // locale.
                tvTime.text = LocalTime.parse(time.time)
                    .format(DateTimeFormatter.ofPattern("hh:mm a"))

                if (time.isSelected) {
                    container.setBackgroundResource(R.drawable.full_border_radius_12_pink)
                    tvTime.setTextColor(Color.WHITE)
                } else {
                    container.setBackgroundResource(R.drawable.full_border_radius_12)
                    tvTime.setTextColor(Color.parseColor("#FF1F293A"))
                }
                // This check runs after the selection styling, so an unavailable slot always shows
                // the gray style even if its isSelected flag is set.
                if (time.available == 0) {
                    container.setBackgroundResource(R.drawable.full_border_radius_12_gray)
                    tvTime.setTextColor(Color.parseColor("#FFA3ADBE"))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesViewHolder {
        val binding = ItemTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimesViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)
            // The owner hears about every tap, including taps on unavailable slots, before the
            // selection is updated.
            holder.itemView.setOnClickListener {
                onItemClick.onClickListener(currentItem)
                setSelected(currentItem)
            }
        }
    }

    interface OnItemClick {
        fun onClickListener(time: Time)
    }
}
