/*
 * Formats a promotion as its code upper-cased in the default locale, followed by a newline and the
 * description when the description is non-null.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion
import java.util.Locale

internal object CheckoutViewModelExpiredPromoCodesClosure2 : (Promotion) -> String {
    override fun invoke(it: Promotion): String {
        return it.code?.uppercase(Locale.getDefault()) + if (it.description != null) {
            "\n" + it.description
        } else {
            ""
        }
    }
}
