/*
 * Shows weekday tiles so that several days can be picked at once. Each Day carries its weekday
 * number in dayOff and its state in isSelected. Taps flip that flag in place and redraw the list,
 * setSelected marks a given set of weekday numbers, and getDays reads the chosen numbers back out.
 * The OnEvents listener is optional; with none, taps still toggle.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemDayBinding
import com.norlafen.saloni_salon_assistant.pojo.Day

class DaysAdapter(private val onEvents: OnEvents? = null) :
    ListAdapter<Day, DaysAdapter.DaysViewHolder>(
        COMPARATOR
    ) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Day>() {
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Collects the dayOff of each selected item in list order; for example, with Mon and Thu
     * selected it returns [1, 4]. The result is empty when nothing is selected.
     */
    fun getDays(): ArrayList<Int> {
        val days = ArrayList<Int>()
        currentList.forEach {
            if (it.isSelected) days.add(it.dayOff)
        }
        return days
    }

    /**
     * Only sets isSelected to true for items whose dayOff is in the list, so days that are already
     * selected stay selected. Duplicates in the list have no extra effect.
     */
    fun setSelected(list: ArrayList<Int>) {
        currentList.forEach { item ->
            list.forEach { day ->
                if (item.dayOff == day) {
                    item.isSelected = true
                }
                notifyDataSetChanged()
            }
        }
    }

    class DaysViewHolder(val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(day: Day) {
            binding.apply {
                // Numbers 0 to 6 map Sunday to Saturday; any other value matches no branch and
                // leaves the text as the recycled view had it.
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
                }

                /**
                 * is selected
                 * */
                if (day.isSelected) {
                    container.setBackgroundResource(R.drawable.full_border_radius_12_navy)
                    tvDay.setTextColor(Color.WHITE)

                } else {
                    container.setBackgroundResource(R.drawable.full_border_radius_12)
                    tvDay.setTextColor(Color.parseColor("#FF747E90"))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DaysViewHolder(binding)
    }

    interface OnEvents {
        fun onItemClickListener(day: Day)
    }

    override fun onBindViewHolder(holder: DaysViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)

            holder.itemView.setOnClickListener {
                // The listener runs before the toggle, so it receives the day with the isSelected
                // value it had before the tap.
                onEvents?.onItemClickListener(currentItem)
                // Flipping the flag in place does not change the list itself, so the whole list is
                // redrawn to restyle the tile.
                if (currentItem.isSelected) {
                    currentItem.isSelected = false
                    notifyDataSetChanged()
                } else {
                    currentItem.isSelected = true
                    notifyDataSetChanged()
                }
            }
        }
    }
}
