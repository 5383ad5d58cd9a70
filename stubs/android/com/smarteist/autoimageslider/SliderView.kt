/*
 * Stand-in for com.smarteist.autoimageslider (not served by the registry): shows one slide of its
 * adapter at a time and, once started, moves to the next every few seconds.
 */
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Slides cannot be swiped here, and they change every four seconds at a fixed rate; the library's
 * slider is a pager you can swipe, with an interval you can set.
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var adapter: SliderViewAdapter<*>? = null
    private var position = 0
    private var cycling = false

    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.getCount() ?: 0
            if (count > 0) showSlide((position + 1) % count)
            if (cycling) postDelayed(this, CYCLE_MILLIS)
        }
    }

    fun setSliderAdapter(adapter: SliderViewAdapter<*>) {
        this.adapter = adapter
        adapter.observer = { showSlide(0) }
        showSlide(0)
    }

    /** No page indicator is drawn here. */
    @Suppress("UNUSED_PARAMETER")
    fun setIndicatorEnabled(enabled: Boolean) {
    }

    fun startAutoCycle() {
        if (cycling) return
        cycling = true
        postDelayed(next, CYCLE_MILLIS)
    }

    private fun showSlide(index: Int) {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val slides = adapter as SliderViewAdapter<SliderViewAdapter.ViewHolder>? ?: return
        if (index >= slides.getCount()) return
        position = index
        val holder = slides.onCreateViewHolder(this)
        slides.onBindViewHolder(holder, index)
        addView(holder.itemView)
    }

    private companion object {
        const val CYCLE_MILLIS = 4000L
    }
}
