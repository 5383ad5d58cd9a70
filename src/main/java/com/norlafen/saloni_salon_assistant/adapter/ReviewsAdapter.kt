/*
 * Lists reviews with a star rating, author, date and comment, and reports a tap on a review row to
 * OnItemClick with that Review. DiffUtil identifies reviews by id and redraws one only when
 * Review's equals reports a change.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.saloni_salon_assistant.databinding.ItemReviewBinding
import com.norlafen.saloni_salon_assistant.pojo.Review

class ReviewsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Review, ReviewsAdapter.ReviewsViewHolder>(COMPARATOR) {

    class ReviewsViewHolder(val binding: ItemReviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(review: Review) {
            with(binding){
                // The RatingBar takes a float, so the rate is converted, and a rate of 4 shows as
                // 4.0 stars.
                rate.rating = review.rate.toFloat()
                name.text = review.user
                date.text = review.date
                tvDetails.text = review.comment
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder =
        ReviewsViewHolder(
            ItemReviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        getItem(position)?.let { review ->
            holder.bind(review)
            // The whole row is clickable, and the listener is replaced on every bind so it carries
            // the review currently shown.
            holder.itemView.setOnClickListener { onItemClick.onClickListener(review) }
        }
    }

    interface OnItemClick{
        fun onClickListener(review: Review)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Review>() {

            override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
                // Two reviews with the same id count as the same row, and areContentsTheSame below
                // then decides whether that row must be rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
                return oldItem == newItem
            }
        }
    }
}
