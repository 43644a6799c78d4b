/*
 * Delivers the result of applying a promo code at checkout to a LiveData of Checkout results; the
 * network module reports back through these two callbacks.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryApplyPromoCodeClosure(val liveData: MutableLiveData<DataWrapper<Checkout>>) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    /**
     * Success wraps the returned Checkout with SUCCESS status and no error fields; postValue means
     * this may run on a network thread.
     */
    override fun onSuccess(response: Checkout) {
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
