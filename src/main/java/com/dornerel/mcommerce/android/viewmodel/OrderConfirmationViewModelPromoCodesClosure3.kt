/*
 * True only for codes that are non-null and contain a non-whitespace character.
 */
package com.dornerel.mcommerce.android.viewmodel

internal object OrderConfirmationViewModelPromoCodesClosure3 : (String?) -> Boolean {
    override fun invoke(code: String?): Boolean = !(code.isNullOrBlank())
}
