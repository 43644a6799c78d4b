/*
 * Maps a promotion to its code in upper case, or to null when it has no code.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.order.OrderPromotion

internal object OrderConfirmationFragmentTrackStatePromosClosure2 : (OrderPromotion) -> String? {
    override fun invoke(it: OrderPromotion) = it.code?.uppercase()
}
