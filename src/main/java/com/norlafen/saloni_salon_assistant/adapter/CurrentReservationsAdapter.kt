/*
 * Shows a list of reservations as cards, each with its id, date, salon name, a 12-hour time and a
 * status chip styled by arrivalFlag. New lists go through ListAdapter, which diffs items by id and
 * equals. onBindViewHolder fills the card through the holder's bind and wires the card tap and the
 * cancel tap to the OnItemClick passed in. Last, it decides from arrivalFlag and isAssistant
 * whether the cancel button shows.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemCurrentReservationBinding
import com.norlafen.saloni_salon_assistant.pojo.Reservation
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class CurrentReservationsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Reservation, CurrentReservationsAdapter.CurrentReservationsViewHolder>(
        COMPARATOR
    ) {

    /**
     * Read only inside onBindViewHolder, so a change reaches rows only when they are bound again.
     * While it is true, rows with arrivalFlag 0 keep the cancel button hidden.
     */
    var isAssistant = false

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Reservation>() {
            override fun areItemsTheSame(oldItem: Reservation, newItem: Reservation): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Reservation, newItem: Reservation): Boolean {
                return oldItem == newItem
            }
        }
    }

    class CurrentReservationsViewHolder(val binding: ItemCurrentReservationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reservation: Reservation) {
            binding.apply {
                tvId.text = "#" + reservation.id.toString()
                tvDate.text = reservation.date
                tvName.text = reservation.salonName
                // LocalTime.parse expects ISO text such as "14:30" or "14:30:00" and throws on
                // anything else. With the pattern below, "14:30" becomes "02:30 PM", and the AM/PM
                // marker follows the default locale.
                val time: LocalTime = LocalTime.parse(reservation.time)
                val formatter = DateTimeFormatter.ofPattern("hh:mm a")

                tvTime.text = time.format(formatter)

                // Only flags 0 and 1 restyle the chip; any other value keeps whatever styling the
                // recycled view had.
                if (reservation.arrivalFlag == 0) {
                    tvStatus.apply {
                        setBackgroundResource(R.drawable.full_border_radius_8_gray)
                        setTextColor(Color.parseColor("#1F293A"))
                    }
                } else if (reservation.arrivalFlag == 1) {
                    // Hidden here for flag 1 rows; onBindViewHolder sets the visibility again only
                    // for flag 0.
                    cancel.visibility = View.GONE
                    tvStatus.apply {
                        setBackgroundResource(R.drawable.full_border_radius_8_light_pink)
                        setTextColor(Color.parseColor("#F59DD3"))
                    }
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentReservationsViewHolder {
        val binding =
            ItemCurrentReservationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrentReservationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrentReservationsViewHolder, position: Int) {

        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)

            // Listeners are set on every bind so that a recycled holder reports the reservation it
            // shows now, not the one it showed before.
            holder.binding.cancel.setOnClickListener {
                onItemClick.onClickCancelListener(currentItem)
            }

            holder.itemView.setOnClickListener {
                onItemClick.onItemClickListener(currentItem)
            }

            if (currentItem.arrivalFlag == 0) {
                if (isAssistant) holder.binding.cancel.visibility = View.GONE
                else holder.binding.cancel.visibility = View.VISIBLE
            }
        }

    }

    interface OnItemClick {
        fun onItemClickListener(reservation: Reservation)
        fun onClickCancelListener(reservation: Reservation)
    }

}
