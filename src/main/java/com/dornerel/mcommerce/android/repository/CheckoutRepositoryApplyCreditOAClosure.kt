/*
 * Relays the outcome of the apply-credit request to a LiveData of Checkout results: the network
 * module calls back this delegate, which wraps the reply as a success or a failure.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryApplyCreditOAClosure(val liveData: MutableLiveData<DataWrapper<Checkout>>) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }
    /**
     * Failure posts null data with the error's message and code; postValue lets this run off the
     * main thread.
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
