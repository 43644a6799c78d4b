/*
 * Handles a purchase-history response by turning the purchases into product models and posting
 * them to a LiveData. Null entries are dropped, and the list may be cut to the first limit items
 * before ProductModel.parseProducts builds the models. Failures always post an empty list: a 404
 * counts as success, and anything else is marked FAILED with the error text and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PurchaseItem
import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class PurchaseHistoryRepositoryFetchLastOrderProductsClosure2(private val limit: Int,
                                           private val products: MutableLiveData<DataWrapper<*>>):
        NWHandlerBaseNetworkModule.SuspendedDelegate<PurchaseHistoryResponse> {

    override suspend fun onSuccess(response: PurchaseHistoryResponse) {
        // A null purchases list stays null here and becomes an empty list when parsed below.
        var sampleProducts: List<PurchaseItem>? = response.purchases?.filterNotNull()
        
        // A limit of -1 keeps all purchases
        if (limit != -1) sampleProducts = sampleProducts?.take(limit)
        
        products.postValue(DataWrapper<Any>(
                ProductModel.parseProducts(sampleProducts ?: arrayListOf(), ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY),
                DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Both branches carry an empty list rather than null, so observers can read the data whatever
     * the status is.
     */
    override suspend fun onFailure(networkError: NetworkError) {
        // A 404 is reported as an empty successful result
        if (networkError.httpStatus == 404)
            products.postValue(DataWrapper<Any>(
                    emptyList<PurchaseItem>(),
                    DataWrapper.STATUS.SUCCESS))

        else products.postValue(DataWrapper<Any>(
                emptyList<PurchaseItem>(),
                DataWrapper.STATUS.FAILED,
                networkError.errorString,
                networkError.errorCode))
    }
}
