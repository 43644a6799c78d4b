/*
 * Relays the outcome of applying a promo code while editing an order to a LiveData of EditOrder
 * results, wrapping the network reply as a success or a failure.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryApplyEditCardPromoCodeClosure(val liveData: MutableLiveData<DataWrapper<EditOrder>>) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }
    /**
     * Posts null data with the error's message and code; postValue delivers on the main thread,
     * and a newer post before delivery replaces this one.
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
