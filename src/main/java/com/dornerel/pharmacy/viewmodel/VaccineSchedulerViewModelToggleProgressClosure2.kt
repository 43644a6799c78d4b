/*
 * Each call returns a new SingleLiveEvent of Boolean values; the object holds no state.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object VaccineSchedulerViewModelToggleProgressClosure2 : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
