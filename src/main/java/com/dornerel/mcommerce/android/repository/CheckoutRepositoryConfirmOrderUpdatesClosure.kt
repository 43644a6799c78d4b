/*
 * Reports the order-confirmation reply to a LiveData of PlaceOrderResponse results, so observers
 * receive either the response or the failure details.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryConfirmOrderUpdatesClosure(val liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>>) : NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse> {
    override fun onSuccess(response: PlaceOrderResponse) {
        liveData.postValue(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    /**
     * Failure carries null data, the error's message and its code; observers should check the
     * status before reading the data.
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
