/* Stand-in for Google Maps (a renderer that needs Google Play services): where the camera looks. */
package com.google.android.gms.maps.model

/**
 * Holds only target and zoom; Maps also keeps tilt and bearing.
 */
class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
