/*
 * Shows services with name, description, price and duration, and lets the user tick any number of
 * them. Items arrive through submitList and are diffed by id and by equals. A tap flips the item's
 * isSelected flag and redraws all rows. It then passes the tapped Service and the current number
 * of ticked items to the OnItemClick listener. getSelected lets the caller collect the ids of
 * every ticked item, read from flags stored in the Service objects.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemSelectServicesBinding
import com.norlafen.saloni_salon_assistant.pojo.Service

class SelectServicesAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Service, SelectServicesAdapter.ServicesViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Service>() {
            override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The flag is flipped rather than set, which allows several selections and lets a second tap
     * untick a row. The full refresh redraws the checkboxes because the flag changes in place.
     */
    private fun setSelected(service: Service) {
        service.isSelected = !service.isSelected
        notifyDataSetChanged()
    }

    /**
     * Walks currentList in order and keeps the ids of ticked items, returning an empty list when
     * none are ticked. For example, items with ids 3, 5 and 8, where 3 and 8 are ticked, give [3,
     * 8].
     */
    fun getSelected(): List<Int> {
        val list: ArrayList<Int> = arrayListOf()
        currentList.forEach {
            if (it.isSelected) {
                list.add(it.id)
            }
        }
        return list
    }

    class ServicesViewHolder(val binding: ItemSelectServicesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(service: Service) {
            binding.apply {
                name.text = service.serviceName
                tvDetails.text = service.description
                // Each value is followed by a space and a unit string from resources. For example,
                // a price of 50 renders as 50 followed by the R.string.rq text.
                tvPrice.text = "${service.price} ${itemView.context.getString(R.string.rq)}"
                time.text = "${service.timeInMinutes} ${itemView.context.getString(R.string.min)}"
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        return ServicesViewHolder(
            ItemSelectServicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)
            holder.itemView.setOnClickListener {
                setSelected(currentItem)
                // getSelected runs after setSelected, so the count already reflects this tap.
                // Ticking a second item reports 2, and unticking it again reports 1.
                onItemClick.onClickListener(currentItem, getSelected().size)
            }
            // The image is set in both cases so a recycled row never keeps the previous item's
            // checkbox.
            if (currentItem.isSelected)
                holder.binding.checkbox.setImageResource(R.drawable.checkbox_selected)
            else {
                holder.binding.checkbox.setImageResource(R.drawable.checkbox_unselected)
            }
        }
    }

    interface OnItemClick {
        fun onClickListener(service: Service, count: Int)
    }
}
