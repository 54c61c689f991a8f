package app.vpn

import android.os.Bundle
import android.util.Log

// The app's events, written to the Android log
object Analytics {
    @JvmField
    val instance: Analytics = this

    fun logEvent(name: String, bundle: Bundle? = null) {
        Log.i("Analytics", if (bundle == null) name else "$name $bundle")
    }

    // The form the Java callers use: mask bit 2 logs the event without a bundle
    @JvmStatic
    fun `logEvent$default`(analytics: Analytics, name: String, bundle: Bundle?, mask: Int) {
        // Mask bit 2 stands for the bundle's default, null: with mask 2 any bundle passed is
        // dropped.
        analytics.logEvent(name, if (mask and 2 != 0) null else bundle)
    }
}
