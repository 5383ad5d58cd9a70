/*
 * Feeds an image slider with salon pictures, one page per SalonSlider item. The caller assigns
 * sliderItems, and its setter refreshes the whole slider. Each page loads the item's image with
 * Coil and shows a fixed drawable if loading fails. A tap reports only the page position to the
 * OnItemClick listener, so the listener must look the item up itself.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemSalonProfileSliderBinding
import com.norlafen.saloni_salon_assistant.pojo.SalonSlider
import com.smarteist.autoimageslider.SliderViewAdapter

class SalonProfileSliderAdapter(private val onItemClick: OnItemClick) :
    SliderViewAdapter<SalonProfileSliderAdapter.SalonProfileSliderViewHolder>() {

    /**
     * Reassigning this list is the only way the pages change. The setter triggers a full refresh
     * rather than a per-item update.
     */
    var sliderItems: List<SalonSlider> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SalonProfileSliderViewHolder(
        val binding: ItemSalonProfileSliderBinding,
    ) : SliderViewAdapter.ViewHolder(binding.root)

    /**
     * The slider library's API declares the parent nullable. Here it must be non-null, or the !!
     * throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): SalonProfileSliderViewHolder {
        return SalonProfileSliderViewHolder(
            ItemSalonProfileSliderBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            )
        )
    }

    /**
     * The position is captured in the click listener when the page is bound and is passed
     * unchanged to the listener.
     */
    override fun onBindViewHolder(viewHolder: SalonProfileSliderViewHolder?, position: Int) {
        viewHolder!!.binding.cover.load(sliderItems[position].image) {
            error(R.drawable.profile_bg)
        }
        viewHolder.itemView.setOnClickListener {
            onItemClick.onItemClickListener(position)
        }
    }

    override fun getCount(): Int {
        return sliderItems.size
    }

    interface OnItemClick {
        fun onItemClickListener(position: Int)
    }
}
