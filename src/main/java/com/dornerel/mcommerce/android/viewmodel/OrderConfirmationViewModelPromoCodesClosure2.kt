/*
 * Maps a promotion to its code in upper case, giving null when the promotion has no code.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.order.OrderPromotion

internal object OrderConfirmationViewModelPromoCodesClosure2 : (OrderPromotion) -> String? {
    override fun invoke(orderPromotion: OrderPromotion): String? =
        orderPromotion.code?.uppercase()
}
