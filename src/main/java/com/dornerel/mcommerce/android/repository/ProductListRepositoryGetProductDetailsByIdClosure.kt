/*
 * Posts the product detail from a details response, or a FAILED wrapper with null data carrying
 * the error's message and code. Both callbacks post directly from the thread that invokes them.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class ProductListRepositoryGetProductDetailsByIdClosure(private val liveData: MutableLiveData<DataWrapper<*>>) : NWHandlerBaseNetworkModule.Delegate<ProductDetailsResponse> {
    override fun onSuccess(response: ProductDetailsResponse) {
        // Only the productDetail field is wrapped, and the rest of the response is not posted.
        var dataWrapper = DataWrapper(response.productDetail, DataWrapper.STATUS.SUCCESS)
        liveData.postValue(dataWrapper)
    }

    override fun onError(error: NetworkError) {
        var dataWrapper: DataWrapper<ProductDetailsResponse> = DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
        liveData.postValue(dataWrapper)
    }
}
