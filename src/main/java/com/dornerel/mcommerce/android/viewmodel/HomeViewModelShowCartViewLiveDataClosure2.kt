/*
 * Each call creates and returns a new, empty SingleLiveEvent<Boolean>, so no two callers share one
 * instance.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object  HomeViewModelShowCartViewLiveDataClosure2 : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
