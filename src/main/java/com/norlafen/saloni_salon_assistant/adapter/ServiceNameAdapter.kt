/*
 * Shows a list of ServiceName entries, each row with the service name and a delete button, and
 * hands delete taps back to the owner through OnItemClick. Data arrives through submitList and is
 * diffed by COMPARATOR. getSelected reads the current list rather than any separate selection
 * state, so it returns every listed id in display order.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.databinding.ItemServiceNameBinding
import com.norlafen.saloni_salon_assistant.pojo.ServiceName

class ServiceNameAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<ServiceName, ServiceNameAdapter.ServicesViewHolder>(COMPARATOR) {

    // Returns the ids of every service currently in the list
    fun getSelected(): List<Int?> {
        val selectedData = super.getCurrentList()

        val selected = mutableListOf<Int?>()

        // An empty list gives an empty result, and null ids are kept as null entries rather than
        // skipped.
        selectedData.forEach { service ->
            selected.add(service.id)
        }
        return selected
    }

    class ServicesViewHolder(val binding : ItemServiceNameBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(service : ServiceName) {
            binding.apply {
                tvName.text = service.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        val binding = ItemServiceNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServicesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)

            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now, not one it showed earlier.
            holder.binding.delete.setOnClickListener {
                onItemClick.onDeleteClickListener(currentItem)
            }
        }
    }


    /**
     * The owner decides how a delete is carried out. The adapter does not remove the item itself,
     * so the row disappears only when a new list is submitted.
     */
    interface OnItemClick {
        fun onDeleteClickListener(service: ServiceName)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<ServiceName>() {
            // Identity is the id alone, so a renamed service with the same id is animated as a
            // content change rather than a removal and an insertion.
            override fun areItemsTheSame(oldItem: ServiceName, newItem: ServiceName): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ServiceName,
                newItem: ServiceName
            ): Boolean =
                oldItem == newItem
        }
    }
}
