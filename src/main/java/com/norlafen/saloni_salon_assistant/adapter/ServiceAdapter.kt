/*
 * Displays a read-only list of services, showing each one's name and its price followed by the
 * R.string.rq unit text. Items arrive through submitList, and DiffUtil matches them by id. A row
 * is redrawn only when equals reports that its content changed. This adapter has no click handling
 * and no selection state.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemServiceBinding
import com.norlafen.saloni_salon_assistant.pojo.Service

class ServiceAdapter : ListAdapter<Service, ServiceAdapter.ServiceViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Matching by id means a service whose name or price changes is updated in its existing
         * row instead of being removed and re-added.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Service>() {
            override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ServiceViewHolder(val binding: ItemServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(service: Service) {
            binding.apply {
                tvPrice.text = "${service.price} ${itemView.context.getString(R.string.rq)}"
                name.text = service.serviceName
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            ItemServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * getItem reads from the most recently submitted list. The null check skips binding when that
     * entry is null.
     */
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)
        }
    }


}
