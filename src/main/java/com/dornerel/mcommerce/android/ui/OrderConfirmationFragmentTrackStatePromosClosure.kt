/*
 * A predicate over promotions that accepts a promotion unless it is explicitly marked as not
 * applicable.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.order.OrderPromotion

internal object OrderConfirmationFragmentTrackStatePromosClosure : (OrderPromotion) -> Boolean {
    /**
     * A null canBeApplied counts as true, so the promotion is kept.
     */
    override fun invoke(it: OrderPromotion) = it.canBeApplied ?: true
}
