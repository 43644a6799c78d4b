/*
 * Relays the reply to removing a promo code from an order being edited onto a LiveData of
 * EditOrder results, either as a success with the updated order or as a failure.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryDeleteEditOrderPromoCodeClosure(val liveData: MutableLiveData<DataWrapper<EditOrder>>) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
    override fun onSuccess(response: EditOrder) {
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }
    /**
     * On failure the posted wrapper has null data, FAILED status, and fields taken from the
     * NetworkError, including its code.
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
