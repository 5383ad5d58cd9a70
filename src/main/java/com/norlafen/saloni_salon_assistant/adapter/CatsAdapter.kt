/*
 * Shows Cat items as chips, with a single-choice rule enforced in setSelected. A tap changes
 * nothing by itself: it only forwards the position through OnItemClick, and the caller must call
 * setSelected. Rows are styled from each item's isSelected flag, and getSelected reads those flags
 * back as id strings.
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

class CatsAdapter(private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<CatsAdapter.SalonCatViewHolder>() {

    /**
     * Replacing the list redraws every row and keeps whatever flags the new objects carry.
     */
    var cats = listOf<Cat>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Clears all flags before setting one, so after a successful call exactly one item is
     * selected; for example, position 1 in a list of three gives [false, true, false]. A position
     * outside the list throws after the flags were cleared, leaving none selected and skipping the
     * redraw.
     */
    fun setSelected(position: Int) {
        cats.forEach {
            it.isSelected = false
        }
        cats[position].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Returns ids in list order. After setSelected this holds one id, such as ["12"], but a
     * freshly assigned list can yield several ids or none.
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

            // A null or empty icon shows the bundled drawable, and a URL that fails to load falls
            // back to the same drawable.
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
            onItemClick.onItemClickListener(position)
        }
    }

    interface OnItemClick {
        fun onItemClickListener(position: Int)
    }

    override fun getItemCount() = cats.size
}
