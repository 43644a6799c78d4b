/*
 * Supplier that builds a new SingleLiveEvent of Any? on each invocation, so no instance is shared.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object CheckoutViewModelOpenPaymentClosure2 : () -> SingleLiveEvent<Any?> {
    override fun invoke(): SingleLiveEvent<Any?> {
        return SingleLiveEvent()
    }
}
