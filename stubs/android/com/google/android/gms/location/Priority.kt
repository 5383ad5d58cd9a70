/* Stand-in for the fused location provider of Google Play services (not on this host). */
package com.google.android.gms.location

object Priority {
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}
