/*
 * Receives the result of the non-snap cart request and publishes it to a LiveData of product
 * models. On success the item list is parsed with the NON_SNAP_CART_ITEM view type, or replaced by
 * an empty list when the response has none. On error an empty list is posted with FAILED status
 * and the error text and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.NonSnapCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.core.component.data.DataWrapper

class CartRepositoryFetchNonSnapCartItemClosure(
    private val products: MutableLiveData<DataWrapper<List<ProductModel>>>
) : NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse> {

    override fun onSuccess(response: NonSnapCartResponse) {
        // postValue lets this callback run off the main thread, and observers receive the value on
        // the main thread.
        products.postValue(
            DataWrapper(
                response.nonSnapCartItemsList?.let {
                    ProductModel.parseProducts(
                        it,
                        ProductModel.ViewType.NON_SNAP_CART_ITEM
                    )
                } ?: emptyList(),
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkError) {
        products.postValue(DataWrapper(emptyList(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
