/*
 * Predicate that is false only when canBeApplied is false, so null or true keep the promotion.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object CheckoutViewModelEstimatedTotalListClosure1x4 : (Promotion) -> Boolean {
    override fun invoke(it: Promotion): Boolean {
        return it.canBeApplied ?: true
    }
}
