/* Stand-in for Google Maps (a renderer that needs Google Play services): a point on the map. */
package com.google.android.gms.maps.model

/**
 * Keeps values as given; Maps clamps latitude and wraps longitude.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
