/*
 * Maps a promotion to its code upper-cased in the default locale, or to null when the code is
 * null.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion
import java.util.Locale

internal object CheckoutViewModelPromoCodesClosure2 : (Promotion) -> String? {
    override fun invoke(it: Promotion): String? {
        return it.code?.uppercase(Locale.getDefault())
    }
}
