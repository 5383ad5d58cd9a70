/*
 * Shows editable salon services in a RecyclerView, with each row giving the name, description,
 * price and duration and offering edit and delete buttons. Rows are bound from whatever list is
 * passed to submitList. A tap on either button hands that row's Service to the host's OnItemClick
 * callback, which decides what editing or deleting means.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemEditServiceBinding
import com.norlafen.saloni_salon_assistant.pojo.Service

class EditServiceAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Service, EditServiceAdapter.EditServiceViewHolder>(COMPARATOR) {

    private fun setSelected(service: Service) {
        service.isSelected = !service.isSelected
        notifyDataSetChanged()
    }

    private fun getSelected() = currentList.count { it.isSelected }

    class EditServiceViewHolder(val binding: ItemEditServiceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(service: Service) {
            with(binding) {
                name.text = service.serviceName
                tvDetails.text = service.description
                // Price and time are shown as the number, a space and a localized unit string, so
                // price 50 becomes "50 " followed by the R.string.rq text.
                tvPrice.text = "${service.price} ${itemView.context.getString(R.string.rq)}"
                time.text = "${service.time} ${itemView.context.getString(R.string.min)}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditServiceViewHolder =
        EditServiceViewHolder(
            ItemEditServiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Listeners are attached again on every bind, so a recycled holder always reports the service
     * it currently shows rather than one from an earlier position.
     */
    override fun onBindViewHolder(holder: EditServiceViewHolder, position: Int) {
        getItem(position)?.let { service ->
            holder.bind(service)
            holder.binding.apply {
                edit.setOnClickListener { onItemClick.onItemEditListener(service) }

                delete.setOnClickListener { onItemClick.onItemDeleteListener(service) }
            }
        }
    }

    interface OnItemClick {
        fun onItemEditListener(service: Service)
        fun onItemDeleteListener(service: Service)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Service>() {
            // The same id means the same row, and areContentsTheSame then decides whether that row
            // needs rebinding, using Service's own equals.
            override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean {
                return oldItem == newItem
            }
        }
    }
}
