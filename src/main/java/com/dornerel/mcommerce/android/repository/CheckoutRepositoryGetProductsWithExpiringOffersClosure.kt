/*
 * Passes the outcome of a cart-response network call to LiveData. On success it posts a SUCCESS
 * wrapper that holds the response. On error it posts a FAILED wrapper with no data and the error's
 * string and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryGetProductsWithExpiringOffersClosure(private val liveData: MutableLiveData<DataWrapper<GetCartResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<GetCartResponse> {
    override fun onSuccess(response: GetCartResponse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * postValue may be called off the main thread. If several values are posted before the main
     * thread delivers them, only the last one reaches observers.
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
