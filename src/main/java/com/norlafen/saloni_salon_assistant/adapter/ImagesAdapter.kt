/*
 * Displays a set of image tiles, each either a remote image given by url or a locally picked file,
 * with a delete button on every tile. Coil loads each picture asynchronously into the tile's
 * ImageView and shows the placeholder drawable if loading fails. Tapping delete only passes the
 * Image to the optional OnEvents listener. The adapter never removes the image itself, so a tile
 * disappears only once a new list without it is submitted and DiffUtil matches the tiles by id.
 */
package com.norlafen.saloni_salon_assistant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ItemAddPicBinding
import com.norlafen.saloni_salon_assistant.pojo.Image

/**
 * onEvents defaults to null, so on a screen that passes no listener the delete button does nothing
 * when tapped.
 */
class ImagesAdapter(private val onEvents: OnEvents? = null) :
    ListAdapter<Image, ImagesAdapter.FilesViewHolder>(COMPARATOR) {

    class FilesViewHolder(val binding: ItemAddPicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image:Image) {
            with(binding) {
                // The delete button is made visible on every bind, whatever the image source.
                delete.visibility = View.VISIBLE

                // Remote images load from the url, local ones from the picked file
                if (image.file==null) {
                    val loader = Coil.imageLoader(img.context)
                    val builder = ImageRequest.Builder(img.context).data(image.url).target(img)
                    builder.error(R.drawable.placeholder)
                    // enqueue returns at once, and Coil sets the drawable on img later when the
                    // load finishes or fails.
                    loader.enqueue(builder.build())
                } else {
                    val loader = Coil.imageLoader(img.context)
                    val builder = ImageRequest.Builder(img.context).data(image.file).target(img)
                    builder.error(R.drawable.placeholder)
                    loader.enqueue(builder.build())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilesViewHolder =
        FilesViewHolder(
            ItemAddPicBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: FilesViewHolder, position: Int) {
        getItem(position)?.let { image ->
            holder.bind(image)
            holder.binding.apply {
                delete.setOnClickListener { onEvents?.onDeleteImageClickListener(image) }
            }
        }
    }

    interface OnEvents {
        fun onDeleteImageClickListener(image: Image)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Image>() {

            // The content comparison relies on Image's equals, so a tile is redrawn only when that
            // equality reports a change.
            override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
