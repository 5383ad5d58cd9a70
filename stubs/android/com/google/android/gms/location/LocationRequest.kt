/* Stand-in for the fused location provider of Google Play services (not on this host). */
package com.google.android.gms.location

class LocationRequest private constructor() {
    companion object {
        const val PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    }
}
