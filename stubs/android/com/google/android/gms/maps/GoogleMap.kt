/*
 * Stand-in for Google Maps (a renderer that needs Google Play services): keeps the camera position and
 * tells the idle listener, after each camera move, where the camera now looks. Nothing is drawn.
 */
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class GoogleMap internal constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var idleListener: OnCameraIdleListener? = null

    val uiSettings = UiSettings()
    /**
     * Turning this on needs no location permission here, unlike Maps, which throws
     * SecurityException without one.
     */
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    /** The camera comes to rest on the update's position; the idle listener hears of it afterwards. */
    fun animateCamera(update: CameraUpdate) {
        cameraPosition = update.position
        handler.post { idleListener?.onCameraIdle() }
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }
}

class UiSettings internal constructor() {
    var isZoomControlsEnabled = false
}
