/*
 * Predicate that is true only when a promotion's canBeApplied is false; null or true gives false.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal object OrderInfoViewModelExpiredPromoCodesClosure : (Promotion) -> Boolean {
    override fun invoke(promotion: Promotion): Boolean = promotion.canBeApplied?.not() ?: false
}
