/*
 * Shows salon categories in a RecyclerView where tapping a row leaves only that category selected.
 * The caller assigns the cat list, and its setter redraws every row. Each bind chooses the
 * selected or unselected background, and the image shown when loading fails, from the item's
 * isSelected flag. A tap clears every flag, sets the tapped one, redraws, and only then passes the
 * position to the OnItemClick listener, so the listener already sees the new selection. Selection
 * is stored in the SalonCat objects themselves, so whoever holds the same list also sees it.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemSalonCatBinding
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import androidx.recyclerview.widget.RecyclerView

class SalonCatAdapter(private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<SalonCatAdapter.SalonCatViewHolder>() {

    /**
     * Reassigning the list is what refreshes the rows. The setter reloads everything at once, with
     * no per-item diffing.
     */
    var cat: List<SalonCat> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Every flag is cleared before the chosen one is set, so afterwards only that position is
     * selected. A position outside the list throws IndexOutOfBoundsException. The full refresh is
     * needed because the previously selected row, wherever it is, must also be redrawn.
     */
    private fun setSelected(position: Int) {
        cat.forEach {
            it.isSelected = false
        }
        cat[position].isSelected = true
        notifyDataSetChanged()
    }

    class SalonCatViewHolder(
        val binding: ItemSalonCatBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCatViewHolder {
        return SalonCatViewHolder(
            ItemSalonCatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Both branches load the same icon. Only the background and the fallback drawable used when
     * loading fails depend on the selection state.
     */
    override fun onBindViewHolder(holder: SalonCatViewHolder, position: Int) {
        if (cat[position].isSelected) {
            holder.binding.container.background =
                holder.itemView.context.getDrawable(R.drawable.full_border_radius_12_navy)
            holder.binding.img.load(cat[position].icon) {
                error(R.drawable.hair)
            }
        } else {
            holder.binding.container.background =
                holder.itemView.context.getDrawable(R.drawable.full_border_radius_12)
            holder.binding.img.load(cat[position].icon) {
                error(R.drawable.hair_unselected)
            }
        }
        // A new listener is set on every bind, replacing the one a recycled row kept from its
        // previous item.
        holder.itemView.setOnClickListener {
            setSelected(position)
            onItemClick.onItemClickListener(position)
        }
    }

    override fun getItemCount(): Int {
        return cat.size
    }

    interface OnItemClick {
        fun onItemClickListener(position: Int)
    }
}
