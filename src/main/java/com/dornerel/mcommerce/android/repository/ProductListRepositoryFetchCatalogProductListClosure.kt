/*
 * Posts a parsed catalog page to the LiveData together with its pagination, or a FAILED wrapper
 * with a null body on error. Both callbacks post on whatever thread invokes them, since postValue
 * may be called from any thread.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class ProductListRepositoryFetchCatalogProductListClosure (private val liveData: MutableLiveData<DataWrapper<*>>): NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
    override fun onSuccess(response: CatalogProductResponseObject) {
        // A missing products field gives an empty SUCCESS list rather than a failure.
        val list =  response.products?.let { ProductModel.parseProducts(productList = it) } ?: ArrayList()

        val dataWrapper = DataWrapper(list, DataWrapper.STATUS.SUCCESS)
        // Missing pagination falls back to page 0 and count 0, so a success always carries a
        // PaginationData.
        val paginationData = PaginationData(
            response.pagination?.page ?: 0,
            response.pagination?.productsCount ?: 0
        )
        dataWrapper.customObject = paginationData
        liveData.postValue(dataWrapper)
    }

    override fun onError(error: NetworkError?) {
        // The error itself may be null here, and then the message and code are passed as null.
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode))
    }
}
