/*
 * A zero-argument function that returns a new SingleLiveEvent<Boolean> each time it is invoked.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object ShopperInformationViewModelToggleProgressClosure2 : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
