/*
 * Lists assistants with a name and photo so the user can pick one. As a ListAdapter it receives
 * items through submitList, and DiffUtil treats two items as the same row by name and as unchanged
 * by equals. A tap first reports the Assistant to the OnItemClick listener. Then, only when the
 * assistant's flag is 1, it becomes the sole selected item and all rows are redrawn. A tap on an
 * assistant with any other flag is reported but leaves the selection as it was. The ViewHolder
 * draws the selected row with a pink stroke and one fixed text color, and other rows with a white
 * stroke and another.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemSelectAssistantBinding
import com.norlafen.saloni_salon_assistant.pojo.Assistant

class SelectAssistantAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Assistant, SelectAssistantAdapter.SelectAssistantViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Two assistants with the same name count as the same row, so a renamed assistant shows up
         * as one removal plus one insertion.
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

    /**
     * Clears isSelected on every item in currentList and sets it on the given one, so the
     * selection lives in the Assistant objects. The flags change in place without going through
     * submitList, so notifyDataSetChanged is what redraws the rows.
     */
    private fun setSelectedAssistant(assistant: Assistant) {
        if (assistant.flag == 1) {

            currentList.forEach {
                it.isSelected = false
            }
            assistant.isSelected = true
            notifyDataSetChanged()
        }
    }

    class SelectAssistantViewHolder(val binding: ItemSelectAssistantBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceType")
        fun bind(assistant: Assistant) {
            binding.apply {
                name.text = assistant.name

                img.load(assistant.image) {
                    error(R.drawable.pp)
                }
                // Stroke and text color are set in both branches because a recycled holder keeps
                // whatever styling its previous item left.
                if (assistant.isSelected) {
                    cover.strokeColor = itemView.context.getColor(R.color.pink)
                    cover.invalidate()
                    name.setTextColor(Color.parseColor("#FF1F293A"))
                } else {
                    cover.strokeColor = itemView.context.resources.getColor(R.color.white)
                    cover.invalidate()
                    name.setTextColor(Color.parseColor("#FFA3ADBE"))
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAssistantViewHolder {
        return SelectAssistantViewHolder(
            ItemSelectAssistantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectAssistantViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)
            holder.itemView.setOnClickListener {
                // The listener runs before the selection changes, so during the callback the
                // item's isSelected still holds its old value.
                onItemClick.onClickListener(currentItem)
                setSelectedAssistant(currentItem)
            }
        }
    }

    interface OnItemClick {
        fun onClickListener(assistant: Assistant)
    }

}
