package com.dornerel.mcommerce.android.util

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's advertising id, for attribution of orders placed through a partner's link.
 */
object AdvertisementIDUtils {

    private const val TAG = "AdvertisementIDUtils"

    /**
     * Asks Play services for the id; this blocks, so it runs off the main thread. Null when the id
     * cannot be had or the user limited ad tracking.
     */
    @JvmStatic
    fun getGAID(): String? {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(Settings.GetSingltone().appContext)
            // When the user limited ad tracking, the answer is null even if an id exists.
            if (info.isLimitAdTrackingEnabled) null else info.id
        } catch (e: Exception) {
            // Any exception is logged and counted as no id.
            LogAdapter.warning(TAG, "No advertising id: $e")
            null
        }
    }
}
