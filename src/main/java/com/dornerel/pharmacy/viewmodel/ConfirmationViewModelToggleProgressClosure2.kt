/*
 * Each invocation returns a new, empty SingleLiveEvent of Boolean, acting as a zero-argument
 * factory.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object ConfirmationViewModelToggleProgressClosure2 : Function0<SingleLiveEvent<Boolean>> {
    override fun invoke(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }
}
