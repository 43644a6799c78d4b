/*
 * Formats a promotion as its uppercased code, a newline, then its description.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object OrderInfoViewModelExpiredPromoCodesClosure2 : (Promotion) -> String {
    /**
     * StringBuilder appends a null code or description as the text "null".
     */
    override fun invoke(promotion: Promotion): String = StringBuilder()
        .append(promotion.code?.uppercase())
        .append("\n")
        .append(promotion.description)
        .toString()
}
