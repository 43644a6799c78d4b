/*
 * A predicate that accepts a string only when it is non-null and has at least one non-whitespace
 * character.
 */
package com.dornerel.mcommerce.android.ui

internal object OrderConfirmationFragmentTrackStatePromosClosure3 : (String?) -> Boolean {
    override fun invoke(it: String?): Boolean {
        return !it.isNullOrBlank()
    }
}
