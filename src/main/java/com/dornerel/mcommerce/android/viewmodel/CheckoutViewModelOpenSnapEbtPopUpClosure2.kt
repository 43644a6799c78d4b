/*
 * Supplier that returns a newly created SingleLiveEvent of Any? every time it is invoked.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object CheckoutViewModelOpenSnapEbtPopUpClosure2 : () -> SingleLiveEvent<Any?> {
    override fun invoke(): SingleLiveEvent<Any?> {
        return SingleLiveEvent()
    }
}
