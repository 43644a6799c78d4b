/*
 * Predicate true unless canBeApplied is false, so promotions with null canBeApplied are kept.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object CheckoutViewModelPromoCodesClosure : (Promotion) -> Boolean {
    override fun invoke(it: Promotion): Boolean {
        return it.canBeApplied ?: true
    }
}
