/*
 * Promotion predicate that keeps promotions whose canBeApplied is true, and treats a null flag as
 * applicable.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.order.OrderPromotion

internal object OrderConfirmationViewModelPromoCodesClosure : (OrderPromotion) -> Boolean {
    override fun invoke(orderPromotion: OrderPromotion): Boolean =
        orderPromotion.canBeApplied ?: true
}
