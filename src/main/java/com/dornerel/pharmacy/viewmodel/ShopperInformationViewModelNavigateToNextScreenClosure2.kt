/*
 * A zero-argument function that returns a new SingleLiveEvent<Any> each time it is invoked.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object ShopperInformationViewModelNavigateToNextScreenClosure2 : () -> SingleLiveEvent<Any> {
    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
