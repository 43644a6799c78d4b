/*
 * Older path for the same non-snap cart response. It turns the items into ProductObject entries
 * through ProductParser and posts them to a LiveData with SUCCESS status. Errors post an empty
 * list with FAILED status and the error text and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.NonSnapCartResponse
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

class CartRepositoryFetchNonSnapCartItemOldClosure(
    private val products: MutableLiveData<DataWrapper<List<ProductObject>>>
) : NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse> {

    override fun onSuccess(response: NonSnapCartResponse) {
        // Because of the safe call, a null parser result posts SUCCESS with null data, unlike the
        // error path's empty list.
        val list = ProductParser().parseERumOrderProducts(
            response.nonSnapCartItemsList
        )?.toList()
        products.postValue(DataWrapper(list, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        products.postValue(DataWrapper(emptyList(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
