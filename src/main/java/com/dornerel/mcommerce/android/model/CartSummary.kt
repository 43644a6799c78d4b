/*
 * Cart totals read by Gson: cost, estimated club card savings and item count, each zero when the
 * key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

class CartSummary() {
    @SerializedName("cost")
    var cost: Double = 0.toDouble()

    @SerializedName("EstimatedClubCardSavings")
    var estimatedClubCardSavings: Double = 0.0

    @SerializedName("itemsCount")
    var itemsCount: Int = 0

    override fun toString(): String {
        // Each value is quoted, so a cost of 2.5 prints as cost = '2.5'.
        return "CartSummary{" + "cost = '" + cost + '\''.toString() +
                ",estimatedClubCardSavings = '" + estimatedClubCardSavings + '\''.toString() +
                ",itemsCount = '" + itemsCount + '\''.toString() +
                "}"
    }
}
