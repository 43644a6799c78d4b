/*
 * Relays the reply to removing a promo code at checkout onto a LiveData of Checkout results; both
 * callbacks use postValue, so they can be called from a background thread.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryDeletePromoCodeClosure(val liveData: MutableLiveData<DataWrapper<Checkout>>) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }
    /**
     * Observers get null data with FAILED status, so they must check the status before reading the
     * Checkout.
     */
    override fun onError(error: NetworkError) {
        liveData.postValue(
                DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.errorSource,
                        error.errorCode
                )
        )
    }
}
