/*
 * Passes the customer-contact update result to LiveData typed as Any. It posts the returned
 * UpdateCustomerInfoRequest under SUCCESS, or a data-less FAILED wrapper with the error's string
 * and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.order.UpdateCustomerInfoRequest
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * The LiveData is typed as Any so this delegate can post its UpdateCustomerInfoRequest response.
 * Observers must cast the data back.
 */
class CheckoutRepositoryUpdateContactEditOrderClosure(private val liveData: MutableLiveData<DataWrapper<Any>>) :
    NWHandlerBaseNetworkModule.Delegate<UpdateCustomerInfoRequest> {
    override fun onSuccess(response: UpdateCustomerInfoRequest) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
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
