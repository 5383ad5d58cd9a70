/*
 * Shows a read-only list of weekday labels built from each Day's dayOff, with no selection state
 * and no callbacks. Items are diffed by id and equals, as in the editable day list. bind sets only
 * the label text and never touches the background or colours.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemDayBinding
import com.norlafen.saloni_salon_assistant.pojo.Day

class DaysAssistantAdapter :
    ListAdapter<Day, DaysAssistantAdapter.DaysViewHolder>(
        COMPARATOR
    ) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Day>() {
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                // Matched by id, so a resubmitted list with new ids is drawn as new rows even when
                // the labels are the same.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem == newItem
            }
        }
    }

    class DaysViewHolder(val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(day: Day) {
            binding.apply {
                // Values 0 to 6 map Sunday to Saturday and 7 maps to the no_days string; any other
                // value leaves the text unchanged from the recycled view.
                when (day.dayOff) {
                    0 -> {
                        tvDay.text = itemView.context.getString(R.string.sun)
                    }
                    1 -> {
                        tvDay.text = itemView.context.getString(R.string.mon)
                    }
                    2 -> {
                        tvDay.text = itemView.context.getString(R.string.tue)
                    }
                    3 -> {
                        tvDay.text = itemView.context.getString(R.string.wed)
                    }
                    4 -> {
                        tvDay.text = itemView.context.getString(R.string.thu)
                    }
                    5 -> {
                        tvDay.text = itemView.context.getString(R.string.fri)
                    }
                    6 -> {
                        tvDay.text = itemView.context.getString(R.string.sat)
                    }
                    7 -> {
                        tvDay.text = itemView.context.getString(R.string.no_days)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DaysViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DaysViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)

            // An empty listener still makes the tile clickable, so a tap is handled here and does
            // nothing.
            holder.itemView.setOnClickListener {
            }
        }
    }
}
