/*
 * Predicate that keeps strings with at least one non-whitespace character; empty or blank strings
 * give false.
 */
package com.dornerel.mcommerce.android.viewmodel

internal object CheckoutViewModelExpiredPromoCodesClosure3 : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return !it.isBlank()
    }
}
