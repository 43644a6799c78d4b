package com.dornerel.mcommerce.android.model.checkout

import com.dornerel.mcommerce.android.model.Tax
import java.io.Serializable

/**
 * The totals both checkout summaries (the plain and the WYSIWYG one) carry, so the checkout
 * screen can build its blocks from either. Every field is nullable, so callers must handle absent
 * amounts.
 */
abstract class BaseOrderSummary : Serializable {
    abstract val actualTotalNonSnapItemsPrice: Double?
    abstract val actualTotalSnapItemPrice: Double?
    abstract val appliedCoa: Double?
    abstract val deliveryFee: Fee?
    abstract val estimatedClubCardSavings: Double?
    abstract val promotions: List<Promotion>?
    abstract val qualifyingDollarValue: Double?
    abstract val serviceFee: Fee?
    abstract val tax: Tax?
    abstract val totalBasePrice: Double?
    abstract val totalCardSavings: Double?
    abstract val totalEstimatedPrice: Double?
    abstract val totalEstimatedPriceWithTax: Double?
    abstract val totalItemQuantity: Int?
    abstract val totalNonSnapItemsPrice: Double?
    abstract val totalNonSnapItemsPriceWithTax: Double?
    abstract val totalOfferSavings: Double?
    abstract val totalSnapItemPrice: Double?
    abstract val totalSnapItemPriceWithTax: Double?
    abstract val uniqueItemsCount: Int?
}
