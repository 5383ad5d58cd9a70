/*
 * Lists assistants with their name, photo and category tags. Both row taps and delete taps are
 * forwarded to the owner through OnItemClick. Rows are diffed by id for identity and by equality
 * for content. The adapter never changes its own list, so a deleted worker disappears only after a
 * new list is submitted.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemWorkerBinding
import com.norlafen.saloni_salon_assistant.pojo.AssistantData

class WorkersAdapter(private val onItemClick: OnItemClick) : ListAdapter<AssistantData, WorkersAdapter.WorkersViewHolder>(COMPARATOR) {

    class WorkersViewHolder(val binding: ItemWorkerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(worker: AssistantData) {
            binding.apply {
                name. text= worker.name
                // Coil loads the image asynchronously into img. If loading fails, R.drawable.pp is
                // shown instead.
                img.load(worker.image) {
                    error(R.drawable.pp)
                }
                // Joins the category names with bullets. Categories "Hair" and "Nails" give "•
                // Hair • Nails " with a trailing space, and a worker with no categories gets an
                // empty label.
                var categoriesText =""
                worker.categories.forEach {
                    categoriesText += "• " + it.catName + " "
                }

                cats.text = categoriesText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkersViewHolder {
        val binding =
            ItemWorkerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkersViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)

            // Both listeners are set again on every bind, so a recycled holder always reports the
            // worker it currently shows.
            holder.itemView.setOnClickListener {
                onItemClick.onClickListener(currentItem)
            }

            holder.binding.delete.setOnClickListener {
                onItemClick.onClickDeleteListener(currentItem)
            }
        }
    }

    interface OnItemClick {
        fun onClickListener(worker: AssistantData)
        fun onClickDeleteListener(worker: AssistantData)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<AssistantData>() {
            // Matching on id lets an edited worker update in place. Equality of the whole object
            // then decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: AssistantData, newItem: AssistantData): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AssistantData,
                newItem: AssistantData
            ): Boolean =
                oldItem == newItem
        }
    }
}
