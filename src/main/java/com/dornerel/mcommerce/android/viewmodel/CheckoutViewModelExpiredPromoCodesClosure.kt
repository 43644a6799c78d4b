/*
 * Predicate true only when canBeApplied is exactly false; null and true both give false.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object CheckoutViewModelExpiredPromoCodesClosure : (Promotion) -> Boolean {
    override fun invoke(it: Promotion): Boolean {
        return it.canBeApplied == false
    }
}
