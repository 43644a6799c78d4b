/*
 * Predicate rejecting only promotions whose canBeApplied is false; a null value is treated as
 * true.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object CheckoutViewModelPromoCodeSavingsClosure : (Promotion) -> Boolean {
    override fun invoke(it: Promotion): Boolean {
        return it.canBeApplied ?: true
    }
}
