/*
 * Each call returns a new SingleLiveEvent of Any? values; the object holds no state.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object VaccineSchedulerViewModelFocusOnTimeListClosure2 : () -> SingleLiveEvent<Any?> {
    override fun invoke(): SingleLiveEvent<Any?> = SingleLiveEvent()
}
