/*
 * Relays the checkout details of an order being edited onto a LiveData of EditOrder results;
 * unlike the plain checkout-details handler, it leaves payment preferences untouched.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryGetEditOrderCheckoutDetailsClosure(val liveData: MutableLiveData<DataWrapper<EditOrder>>) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }
    /**
     * Failure posts null data with the error's message and code.
     */
    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
