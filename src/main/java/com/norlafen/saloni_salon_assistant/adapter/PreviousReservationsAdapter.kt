/*
 * Shows past reservations with their id, date, salon name, a 12-hour time and a status badge. A
 * tap on a row is reported to OnItemClick with that row's Reservation. The badge style and text
 * are chosen from arrivalFlag during bind, the time text is reformatted from the stored string,
 * and DiffUtil matches rows by reservation id.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemPreviousReservationBinding
import com.norlafen.saloni_salon_assistant.pojo.Reservation
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class PreviousReservationsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Reservation, PreviousReservationsAdapter.PreviousReservationsViewHolder>(COMPARATOR) {

    class PreviousReservationsViewHolder(val binding: ItemPreviousReservationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("StringFormatInvalid")
        fun bind(reservation: Reservation) {
            with(binding) {
                // The id is shown with a leading "#", so id 42 becomes "#42".
                tvId.text = "#${reservation.id}"
                tvDate.text = reservation.date
                tvName.text = reservation.salonName
                // reservation.time must be an ISO local time such as "14:30" or "14:30:00", or
                // parse throws DateTimeParseException during bind. With pattern hh:mm a, "14:30"
                // becomes "02:30 PM", and the AM/PM marker follows the default locale.
                tvTime.text =
                    LocalTime.parse(reservation.time)
                        .format(DateTimeFormatter.ofPattern("hh:mm a"))

                // Flag 2 gets the gray badge with the finished text and flag 3 the light pink
                // badge with the canceled text. Any other value leaves tvStatus's background,
                // color and text as they already are.
                if (reservation.arrivalFlag==2){
                    tvStatus.setBackgroundResource(R.drawable.full_border_radius_8_gray)
                    tvStatus.setTextColor(Color.parseColor("#1F293A"))
                    tvStatus.text = itemView.context.getString(R.string.finished_reservation)
                }else if (reservation.arrivalFlag==3){
                    tvStatus.setBackgroundResource(R.drawable.full_border_radius_8_light_pink)
                    tvStatus.setTextColor(Color.parseColor("#F59DD3"))
                    tvStatus.text = itemView.context.getString(R.string.canceled_reservation)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousReservationsViewHolder =
        PreviousReservationsViewHolder(
            ItemPreviousReservationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: PreviousReservationsViewHolder, position: Int) {
        getItem(position)?.let { reservation ->
            holder.bind(reservation)
            // The listener is set again on each bind so a recycled row reports its current
            // reservation.
            holder.itemView.setOnClickListener { onItemClick.onItemClickListener(reservation) }
        }
    }

    interface OnItemClick {
        fun onItemClickListener(reservation: Reservation)
    }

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
}
