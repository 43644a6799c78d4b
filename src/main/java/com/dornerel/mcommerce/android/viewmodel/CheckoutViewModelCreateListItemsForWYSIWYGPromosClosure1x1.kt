/*
 * Predicate keeping a promotion unless canBeApplied is false; a null value counts as applicable.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object CheckoutViewModelCreateListItemsForWYSIWYGPromosClosure1x1 : (Promotion) -> Boolean {
    override fun invoke(it: Promotion): Boolean {
        return it.canBeApplied ?: true
    }
}
