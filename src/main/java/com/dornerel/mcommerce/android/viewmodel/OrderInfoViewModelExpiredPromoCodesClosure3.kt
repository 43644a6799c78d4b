/*
 * Predicate that keeps only strings with at least one non-whitespace character.
 */
package com.dornerel.mcommerce.android.viewmodel

internal object OrderInfoViewModelExpiredPromoCodesClosure3 : (String) -> Boolean {
    override fun invoke(it: String): Boolean = it.isNotBlank()
}
