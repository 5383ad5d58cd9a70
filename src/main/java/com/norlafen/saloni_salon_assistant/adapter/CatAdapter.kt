/*
 * Shows SalonCat items as chips where only one can be chosen. A tap clears every flag, marks the
 * tapped item, redraws all rows, and then passes the position to OnItemClick, so the listener runs
 * after the flags already reflect the choice. Rows are styled only from each item's isSelected
 * flag.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemCatBinding
import com.norlafen.saloni_salon_assistant.pojo.SalonCat

class CatAdapter(private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<CatAdapter.CatViewHolder>() {

    /**
     * Incoming flags are kept as they are. If several arrive set, all of them show as selected
     * until the next tap clears them.
     */
    var cat = listOf<SalonCat>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class CatViewHolder(val binding: ItemCatBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatViewHolder {
        val binding = ItemCatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatViewHolder(binding)
    }

    /**
     * For example, flags [true, false, false] with position 2 become [false, false, true]. The
     * full redraw restyles both the old and the new choice.
     */
    private fun setSelected(position: Int) {
        cat.forEach {
            it.isSelected = false
        }
        cat[position].isSelected = true
        notifyDataSetChanged()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CatViewHolder, position: Int) {
        //selected
        if (cat[position].isSelected) {
            holder.binding.container.background = holder.itemView.context
                .getDrawable(R.drawable.full_border_radius_12_navy)
            holder.binding.name.setTextColor(holder.itemView.context.getColor(R.color.white))
            holder.binding.name.text = cat[position].name

            // A null or empty icon uses the bundled drawable and loads no URL. Otherwise the URL
            // is loaded, with the same drawable as the error fallback.
            if (cat[position].icon.isNullOrEmpty())
                holder.binding.img.load(R.drawable.hair)
            else
                holder.binding.img.load(cat[position].icon) {
                    error(R.drawable.hair)
                }
        }
        //unselected
        else {
            holder.binding.container.background = holder.itemView.context
                .getDrawable(R.drawable.full_border_radius_12)
            holder.binding.name.setTextColor(holder.itemView.context.getColor(R.color.navy))
            holder.binding.name.text = cat[position].name

            if (cat[position].icon.isNullOrEmpty())
                holder.binding.img.load(R.drawable.hair_unselected)
            else
                holder.binding.img.load(cat[position].icon) {
                    error(R.drawable.hair_unselected)
                }
        }

        //Click listener
        holder.itemView.setOnClickListener {
            // The position is taken at bind time and stays valid because every change redraws all
            // rows.
            setSelected(position)
            onItemClick.onItemClickListener(position)
        }
    }

    interface OnItemClick {
        fun onItemClickListener(position: Int)
    }

    override fun getItemCount() = cat.size
}
