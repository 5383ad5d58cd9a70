/*
 * Stand-in for Google Maps (a renderer that needs Google Play services): a blank map area whose
 * GoogleMap is handed to each getMapAsync callback.
 */
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        View(inflater.context).apply { setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0)) }

    /**
     * Calls back before returning; Maps calls back once the map is ready.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        callback.onMapReady(map)
    }
}
