/*
 * Receives the result of a request that deletes a non-snap cart item, and publishes the remaining
 * items to the LiveData passed in. On success, the response's item list is parsed into
 * ProductModel rows of the NON_SNAP_CART_ITEM view type and posted with SUCCESS. On error, an
 * empty list is posted with FAILED plus the error's string and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.model.NonSnapCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CartRepositoryDeleteNonSnapCartItemClosure(private val products: MutableLiveData<DataWrapper<List<ProductModel>>>)
    : NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse> {

    override fun onSuccess(response: NonSnapCartResponse) {
        // A null item list in the response becomes an empty list, so observers get SUCCESS with no
        // items rather than null data.
        val parsd =
            response.nonSnapCartItemsList?.let {
                ProductModel.parseProducts(
                    it,
                    ProductModel.ViewType.NON_SNAP_CART_ITEM
                )
            } ?: emptyList()
        // postValue allows this callback to run off the main thread.
        products.postValue(DataWrapper(parsd, STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        val res: List<ProductModel> = emptyList()

        products.postValue(
            DataWrapper(
                res,
                STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
    }
}
