/* Stand-in for Google Maps (a renderer that needs Google Play services). */
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
