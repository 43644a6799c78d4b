/*
 * Holds checkout payment state in one shared object reached through the companion's instance
 * property.
 */
package com.dornerel.mcommerce.android.preferences

import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails

import java.util.Locale

/**
 * Singleton holding payment details for checkout.
 */
class PaymentPreferences private constructor() {
    var checkoutPaymentDetails: Payment? = null
    var subscriptionPaymentDetails: SubscriptionPaymentDetails? = null
    var tid: String = ""
    var prand: String? = null
    var isV2: Boolean? = null
    var cvv: String? = null

    fun clear() {
        // Swaps in a fresh instance rather than resetting fields, so code still holding the old
        // object keeps seeing the old values.
        instance = PaymentPreferences()
    }

    /**
     * american-express in any letter case maps to AMEX, other codes are only upper-cased, and null
     * stays null.
     */
    fun formatCardType(type: String?)  =
        (when (type?.lowercase(Locale.getDefault())) {
            "american-express" -> "amex"
            else -> type
        })?.uppercase(Locale.getDefault())

    companion object {
        @JvmStatic
        var instance = PaymentPreferences()
    }
}
