/*
 * Turns the result of a cancel-order request into LiveData updates: a Boolean flag plus status,
 * with the error's text and code on failure.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class OrderRepositoryCancelOrderClosure(private val liveData: MutableLiveData<DataWrapper<Boolean>>) :
    NWHandlerBaseNetworkModule.Delegate<OrderCancellationResponse> {
    override fun onSuccess(response: OrderCancellationResponse) {
        // postValue can be called from any thread and delivers on the main thread; the response
        // body is not read, because only the fact of success matters.
        liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
