/*
 * Adapts ExternalNWCartDelegate callbacks to LiveData by wrapping each result in a DataWrapper
 * sent with postValue, so the callbacks may run on a background thread.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * Cart delegate that posts the fetched cart, or the failure, into the cart LiveData.
 */
class CartRepositoryFetchCartCurrentCartDelegateClosure(
    private val livedata: MutableLiveData<DataWrapper<Cart>>
) : ExternalNWCartDelegate {

    override fun onSuccess(cart: Cart) {
        livedata.postValue(DataWrapper(cart, STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // Failure posts null data with FAILED and passes the error string and code through, so
        // observers must check the status before using the cart.
        livedata.postValue(
                DataWrapper(
                    null,
                    STATUS.FAILED,
                    error.errorString,
                    error.errorCode)
                )
    }
}
