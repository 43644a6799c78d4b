/*
 * Ignores the given string and always returns false paired with an empty string.
 */
package com.dornerel.pharmacy.viewmodel

internal object ShopperInformationViewModelMiddleNameClosure2 : (String) -> Pair<Boolean, String> {
    override fun invoke(s: String): Pair<Boolean, String> = (false to "")
}
