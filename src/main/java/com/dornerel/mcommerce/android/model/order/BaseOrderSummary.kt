/*
 * Declares the nullable order totals that each concrete summary must supply. It is Serializable,
 * so subclasses can go through Java serialization.
 */
package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.Fee
import java.io.Serializable

/**
 * Only totalCardSavings is a var, so it alone can be reassigned after a subclass is built. Every
 * other total is read-only.
 */
abstract class BaseOrderSummary : Serializable {
    abstract val promotions: List<OrderPromotion>?
    abstract val totalOfferSavings: Double?
    abstract var totalCardSavings: Double?
    abstract val totalEstimatedPriceWithTax: Double?
    abstract val totalBasePrice: Double?
    abstract val tax: Tax?
    abstract val totalItemQuantity: Int?
    abstract val uniqueItemsCount: Int?
    abstract val deliveryFee: Fee?
    abstract val estimatedClubCardSavings: Double?
    abstract val qualifyingDollarValue: Double?
    abstract val actualTotalSnapItemPrice: Double?
    abstract val actualTotalNonSnapItemsPrice: Double?
    abstract val creditOnAccount: Double?
    abstract val appliedCoa: Double?
}
