/*
 * Handles the same success and error results of a non-snap cart delete as the ProductModel
 * delegate, but yields ProductObject items built by ProductParser. On error, observers receive an
 * empty list with FAILED and the error's string and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.model.NonSnapCartResponse
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

class CartRepositoryDeleteNonSnapCartItemOldClosure(private val products: MutableLiveData<DataWrapper<List<ProductObject>>>)
    : NWHandlerBaseNetworkModule.Delegate<NonSnapCartResponse> {

    override fun onSuccess(response: NonSnapCartResponse) {
        val parsd =
            ProductParser().parseERumOrderProducts(response.nonSnapCartItemsList)
        // If the parser returns null, res is null and SUCCESS is posted with null data, unlike the
        // empty list sent on error.
        val res = parsd?.toList()

        products.postValue(DataWrapper(res, STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        val res: List<ProductObject> = emptyList()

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
