/*
 * Turns the callbacks of an order-history network request into LiveData updates. Success posts the
 * OrderHistoryResponse with SUCCESS; an error posts null data with FAILED and the error's text and
 * code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class OrderRepositoryGetOrderHistoryClosure internal constructor(
    private val liveData: MutableLiveData<DataWrapper<OrderHistoryResponse>>
) : NWHandlerBaseNetworkModule.Delegate<OrderHistoryResponse> {
    override fun onSuccess(response: OrderHistoryResponse) {
        liveData.postValue(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    /**
     * On failure the data is null, so observers must check the status before reading the payload;
     * errorString and errorCode are passed through as given.
     */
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
