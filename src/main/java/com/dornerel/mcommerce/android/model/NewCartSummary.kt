/*
 * Holds a cart's price, savings, quantity and restriction totals read from JSON under the keys in
 * the annotations, and picks which qualifying dollar value callers see.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.util.Features

/**
 * Every field is nullable or defaulted, so an instance can be built with no arguments; only
 * isHasRestrictedItems defaults to a non-null false. promoItems has no annotation, so Gson matches
 * it to the key "promoItems".
 */
data class NewCartSummary(@SerializedName("estimatedClubCardSavings") var estimatedClubCardSavings: Double? = null,
                          @SerializedName("totalEstimatedPrice") var totalEstimatedPrice: Double? = null,
                          @SerializedName("totalEstimatedPriceWithTax") val totalEstimatedPriceWithTax: Double? = null,
                          @SerializedName("qualifyingDollarValue") var qualifyingDollarValue: Double? = null,
                          @SerializedName("qualifyingDollarValueWYSIWYG") var qualifyingDollarValueWYSIWYG: Double? = null,
                          @SerializedName("totalItemQuantity") var totalItemQuantity: Int? = null,
                          @SerializedName("itemCount") var itemCount: Int? = null,
                          @SerializedName("totalBasePrice") var totalBasePrice: Double? = null,
                          @SerializedName("hasRestrictedItems") var isHasRestrictedItems: Boolean = false,
                          var promoItems: ArrayList<PromoItem>? = null,
                          @SerializedName("transactionTotal") var transactionTotal: Double? = null,
                          @SerializedName("totalCardSavings") var totalCardSavings: Double? = null,
                          @SerializedName("cardSavings") var cardSavings: List<CardSavings>? = null) {
    fun qualifyingDollarValue(isWYSIWYGEnabled: Boolean): Double? {
        // The WYSIWYG value is returned only when both the feature flag and the argument are true;
        // otherwise the plain value is. A null in the chosen field comes back as null, with no
        // fallback to the other field.
        return if (Features.WYSIWYG1B && isWYSIWYGEnabled) qualifyingDollarValueWYSIWYG else qualifyingDollarValue
    }
}
