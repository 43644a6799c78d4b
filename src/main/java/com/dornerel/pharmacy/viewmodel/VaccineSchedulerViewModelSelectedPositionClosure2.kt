/*
 * Each call returns a new SingleLiveEvent of Int values; the object holds no state.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object VaccineSchedulerViewModelSelectedPositionClosure2 : () -> SingleLiveEvent<Int> {
    override fun invoke(): SingleLiveEvent<Int> = SingleLiveEvent()
}
