package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Helpers for the product screens.
 */
object ProductUIUtil {

    // Status of an offer the user has clipped
    private const val CLIPPED = "C"

    /**
     * How many of the offers the user has clipped.
     */
    @JvmStatic
    fun getClippedOffersCount(offers: List<OfferObject>?): Int =
        offers?.count { it.status == CLIPPED } ?: 0
}
