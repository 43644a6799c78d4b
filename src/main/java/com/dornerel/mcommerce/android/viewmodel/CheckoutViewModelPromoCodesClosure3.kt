package com.dornerel.mcommerce.android.viewmodel

/**
 * Predicate that is false for null, empty or whitespace-only strings and true otherwise.
 */
internal object CheckoutViewModelPromoCodesClosure3 : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean {
        return !s.isNullOrBlank()
    }
}
