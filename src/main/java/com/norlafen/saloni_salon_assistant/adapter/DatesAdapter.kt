/*
 * Shows a row of dates as tiles and keeps at most one of them selected. Selection lives in each
 * Date's isSelected field and is changed in place on items of currentList rather than by
 * submitting a new list. Because of that, setSelected follows each change with
 * notifyDataSetChanged to redraw every tile. Only dates with freeFlag 1 get a tap handler; a tap
 * reports the date to OnItemClick and then moves the selection to it.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemDateBinding
import com.norlafen.saloni_salon_assistant.pojo.Date

class DatesAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Date, DatesAdapter.DatesViewHolder>(
        COMPARATOR
    ) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Date>() {
            override fun areItemsTheSame(oldItem: Date, newItem: Date): Boolean {
                // Dates are matched by their name alone, so two dates sharing a name count as the
                // same item when lists are diffed.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Date, newItem: Date): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Clears isSelected on every item and sets it on the given one; for example, tapping the third
     * of five free dates leaves only that one selected. A date without freeFlag 1 changes nothing
     * but still triggers a full redraw.
     */
    private fun setSelected(item: Date) {
        if (item.freeFlag == 1) {
            currentList.forEach {
                it.isSelected = false
            }
            item.isSelected = true
        }
        notifyDataSetChanged()
    }

    class DatesViewHolder(val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: Date) {
            binding.apply {
                tvDate.text = date.date
                tvDay.text = date.name

                /**
                 * is selected
                 * */
                if (date.isSelected) {
                    container.setBackgroundResource(R.drawable.full_border_radius_12_navy)
                    tvDate.setTextColor(Color.WHITE)
                    tvDay.setTextColor(Color.WHITE)

                } else {
                    container.setBackgroundResource(R.drawable.full_border_radius_12)
                    tvDate.setTextColor(Color.parseColor("#FF1F293A"))
                    tvDay.setTextColor(Color.parseColor("#FF747E90"))
                }
                /**
                 * date is reserved
                 * */
                if (date.freeFlag == 0) {
                    container.setBackgroundResource(R.drawable.full_border_radius_12_gray)
                    tvDate.setTextColor(Color.parseColor("#FFA3ADBE"))
                    tvDay.setTextColor(Color.parseColor("#FFA3ADBE"))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatesViewHolder {
        val binding = ItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DatesViewHolder(binding)
    }

    interface OnItemClick {
        fun onClickListener(date: Date)
    }

    override fun onBindViewHolder(holder: DatesViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)

            it.let { item ->
                if (item.freeFlag == 1) {
                    holder.itemView.setOnClickListener {
                        // Runs before setSelected, so the listener sees the item with its old
                        // isSelected value.
                        onItemClick.onClickListener(item)
                        setSelected(item)
                    }
                } else {
                    // A reserved date takes no taps, even on a holder that showed a free one.
                    holder.itemView.setOnClickListener(null)
                }
            }
        }
    }
}
