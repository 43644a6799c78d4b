/*
 * Turns the callbacks of a latest-order-status network request into LiveData updates. Success
 * posts the OrderStatusDetails with SUCCESS; an error posts null data with FAILED and the error's
 * text and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class OrderRepositoryGetLatestOrderStatusClosure internal constructor(
    private val liveData: MutableLiveData<DataWrapper<OrderStatusDetails>>
) : NWHandlerBaseNetworkModule.Delegate<OrderStatusDetails> {
    /**
     * postValue can be called off the main thread, and several values posted before the main
     * thread runs reach observers as only the last one.
     */
    override fun onSuccess(response: OrderStatusDetails) {
        liveData.postValue(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
    }
}
