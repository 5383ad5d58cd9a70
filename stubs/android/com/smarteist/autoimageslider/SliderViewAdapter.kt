/* Stand-in for com.smarteist.autoimageslider (not served by the registry): the adapter of SliderView. */
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> {
    internal var observer: (() -> Unit)? = null

    abstract fun getCount(): Int
    abstract fun onCreateViewHolder(parent: ViewGroup?): VH
    abstract fun onBindViewHolder(viewHolder: VH?, position: Int)

    fun notifyDataSetChanged() {
        observer?.invoke()
    }

    open class ViewHolder(val itemView: View)
}
