/*
 * Builds one '#'-separated analytics string for an abandoned cart from shared mutable state.
 * Callers fill productList and assign totalCartValue, then call getStringValues, which adds the
 * sequential counter and the store id read from user preferences. Reading sequentialCounter only
 * returns its backing field, so the stored counter is advanced only when something assigns to it.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Abandoned Cart Analytics.
 *
 * Max number of product line items to pass analytics
 */
private const val MAX_PRODUCTS = 6

internal object AbandonedCartAnalytics {
    var productList: MutableList<String> = ArrayList()

    var totalCartValue = 0.0
        set(value) {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#.##", symbols)
            decimalFormat.roundingMode = RoundingMode.CEILING

            try {
                field = decimalFormat.format(value).toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("AbandonedCartAnalytics", "Parsing exception: $e")
                reportError(e)
            }
        }

    var sequentialCounter = 0
        // The assigned value is ignored; the stored counter is advanced and read back.
        set(value) {
            val settings = Settings.GetSingltone()
            val cartPreferences = CartPreferences(settings.appContext)
            cartPreferences.setTopProductsSequentialCounter()
            field = cartPreferences.topProductsSequentialCounter
        }

    private fun getStoreId(): String {
        val settings = Settings.GetSingltone()
        val userPreferences = UserPreferences(settings.appContext)
        return userPreferences.storeId
    }

    fun getStringValues(): String {
        // At most the first MAX_PRODUCTS items are joined, e.g. counter 3, products [a, b], total
        // 12.35, store S1 gives "3#a|b#12.35#S1"; an empty list gives "3##12.35#S1".
        return "${sequentialCounter}#${productList.take(MAX_PRODUCTS).joinToString("|")}#$totalCartValue#${getStoreId()}"
    }
}
