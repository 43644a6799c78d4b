package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import java.util.concurrent.atomic.AtomicReference

/**
 * Cart delegate that posts into whatever LiveData the shared reference holds at callback time.
 */
class CartRepositoryFetchCartCurrentCartDelegateClosure(
    private val livedata: AtomicReference<MutableLiveData<DataWrapper<*>>?>
) : ExternalNWCartDelegate {

    override fun onSuccess(cart: Cart) {
        // Throws if the reference was cleared before the callback, so it must stay set until a
        // result arrives.
        livedata.get()!!.postValue(DataWrapper(cart, STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // Failure posts null data, so observers must check status before reading the cart.
        livedata.get()!!.postValue(
                DataWrapper(
                    null,
                    STATUS.FAILED,
                    error.errorString,
                    error.errorCode)
                )
    }
}
