/*
 * Passes the place-order network result to LiveData. It posts a SUCCESS wrapper with the order
 * response, or a FAILED wrapper.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryPlaceOrderClosure(private val liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse> {
    override fun onSuccess(response: PlaceOrderResponse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Unlike the other delegates here, the failure wrapper also keeps the whole NetworkError as
     * its fifth argument. Observers can therefore read more than the string and code.
     */
    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode,
                error
            )
        )
    }

}
