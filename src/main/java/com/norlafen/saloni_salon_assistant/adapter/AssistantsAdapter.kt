/*
 * Lists assistants with a photo and a name. ListAdapter diffs each submitted list against the old
 * one off the main thread and redraws only the rows that changed.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemAssistantBinding
import com.norlafen.saloni_salon_assistant.pojo.Assistant

class AssistantsAdapter : ListAdapter<Assistant, AssistantsAdapter.AssistantsViewHolder>(COMPARATOR) {


    companion object {
        /**
         * Rows are matched by name alone, so two assistants with the same name count as the same
         * row. Their contents are then compared with equals.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Assistant>() {
            override fun areItemsTheSame(oldItem: Assistant, newItem: Assistant): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Assistant, newItem: Assistant): Boolean {
                return oldItem == newItem
            }
        }
    }

    class AssistantsViewHolder(val binding: ItemAssistantBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(assistant: Assistant) {
            binding.apply {
                // If the image fails to load, the pp placeholder is shown instead.
                img.load(assistant.image) {

                    error(R.drawable.pp)

                }
                name.text = assistant.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssistantsViewHolder {
        val binding = ItemAssistantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssistantsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssistantsViewHolder, position: Int) {
        // A null item is skipped, so a recycled holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }
}
