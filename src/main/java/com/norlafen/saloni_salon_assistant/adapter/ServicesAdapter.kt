/*
 * Displays read-only Service rows with name, description, price and duration, and handles no taps.
 * Data comes in through submitList and is diffed by COMPARATOR. Each row's text is built in bind
 * from the service fields plus unit labels taken from string resources.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemServicesBinding
import com.norlafen.saloni_salon_assistant.pojo.Service

class ServicesAdapter() :
    ListAdapter<Service, ServicesAdapter.ServicesViewHolder>(COMPARATOR) {

    private fun setSelected(currentItem: Service) {
            currentItem.isSelected = !currentItem.isSelected
        notifyDataSetChanged()
    }

    private fun getSelected() : Int {
        var count = 0
        super.getCurrentList().forEach { service ->
            if (service.isSelected)
                count++
        }
        return count
    }
    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Service>() {
            // Rows match by id, and whole-object equality decides whether a matched row is
            // rebound.
            override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean =
                oldItem == newItem
        }
    }

    class ServicesViewHolder(val binding: ItemServicesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(service: Service) {
            binding.apply {
                name.text = service.serviceName
                tvDetails.text = service.description
                // The unit label comes from string resources, so it follows the device locale. A
                // price of 50 is shown as "50 " followed by that label.
                tvPrice.text = "${service.price} ${itemView.context.getString(R.string.rq)}"
                // Duration follows the same pattern: a time of 30 becomes "30 " followed by the
                // minute label.
                time.text = "${service.time} ${itemView.context.getString(R.string.min)}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        val binding =
            ItemServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServicesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)
        }
    }
}
