/*
 * Shows Cat items as chips that allow several selections at once. Each row is styled from its
 * item's isSelected flag. A tap only reports the row's position through OnItemClick. The flag
 * changes only when setSelected is called, and that call redraws every row. getSelected reads the
 * flags back as id strings, so the flags on the Cat objects are the only selection state.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemCatBinding
import com.norlafen.saloni_salon_assistant.pojo.Cat

class AddAssistantCatAdapter(private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<AddAssistantCatAdapter.SalonCatViewHolder>() {

    /**
     * Assigning a new list redraws every row. The flags arrive as they are set on the given
     * objects and are later changed in place.
     */
    var cats = listOf<Cat>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Flips one item's flag and leaves the others alone, so several items can be selected
     * together. A position outside the list throws.
     */
    fun setSelected(position: Int) {
        cats[position].isSelected = !cats[position].isSelected
        notifyDataSetChanged()
    }

    /**
     * Collects the ids of selected items in list order; for example, ids 4 and 9 selected gives
     * ["4", "9"]. Returns an empty list when nothing is selected.
     */
    fun getSelected(): List<String> {
        val selected = mutableListOf<String>()
        cats.forEach {
            if (it.isSelected)
                selected.add(it.id.toString())
        }
        return selected
    }

    class SalonCatViewHolder(val binding: ItemCatBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCatViewHolder {
        val binding = ItemCatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalonCatViewHolder(binding)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: SalonCatViewHolder, position: Int) {
        //selected
        if (cats[position].isSelected) {
            holder.binding.container.background = holder.itemView.context
                .getDrawable(R.drawable.full_border_radius_12_navy)
            holder.binding.name.setTextColor(holder.itemView.context.getColor(R.color.white))
            holder.binding.name.text = cats[position].name

            if (cats[position].icon.isNullOrEmpty())
                holder.binding.img.load(R.drawable.hair)
            else
                holder.binding.img.load(cats[position].icon) {
                    error(R.drawable.hair)
                }
        }
        //unselected
        else {
            holder.binding.container.background = holder.itemView.context
                .getDrawable(R.drawable.full_border_radius_12)
            holder.binding.name.setTextColor(holder.itemView.context.getColor(R.color.navy))
            holder.binding.name.text = cats[position].name

            if (cats[position].icon.isNullOrEmpty())
                holder.binding.img.load(R.drawable.hair_unselected)
            else
                holder.binding.img.load(cats[position].icon) {
                    error(R.drawable.hair_unselected)
                }
        }

        //Click listener
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound. Every change redraws all rows, so it
            // matches the current list.
            onItemClick.onItemClickListener(position)
        }
    }

    interface OnItemClick {
        fun onItemClickListener(position: Int)
    }

    override fun getItemCount() = cats.size
}
