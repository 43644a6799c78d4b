/*
 * A function object that returns a new SingleLiveEvent each time it is invoked.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object RefundOrderDetailsViewModelSubmitRefundClickedClosure2 : () -> SingleLiveEvent<Any> {
    override fun invoke(): SingleLiveEvent<Any> {
        return SingleLiveEvent()
    }
}
