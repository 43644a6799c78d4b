/*
 * Posts a similar-products search result to the LiveData as parsed ProductModel items, doing the
 * parsing on a separately started thread. Success adds PaginationData only when the response
 * reports both start and numFound. A missing inner response body is posted as FAILED with the
 * RESPONSE_EMPTY message and code, and network errors post FAILED with an empty list.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages

class ProductListRepositoryGetSimilarProductsClosure (private val liveData: MutableLiveData<DataWrapper<*>>): NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>{
    override fun onSuccess(bloomReachResponse: ProductsByBloomReachResponse) {
        // A fresh thread is started per success, and the result reaches observers through
        // postValue rather than a direct setValue.
        Thread({
            val response = bloomReachResponse.response
            response?.let {
                // A null product list is parsed as an empty list, so an empty search still reports
                // SUCCESS.
                val list: ArrayList<ProductModel> = ProductModel.parseProducts(productList = response.bloomreachProducts ?: ArrayList())
                var dataWrapper: DataWrapper<ArrayList<ProductModel>> = DataWrapper(list, DataWrapper.STATUS.SUCCESS)
                // Pagination is skipped if either value is null; for example, start 0 with
                // numFound 35 yields PaginationData(0, 35), but a null numFound yields none.
                if(response.start != null && response.numFound != null) {
                    var paginationData = PaginationData(response.start!!, response.numFound!!)
                    dataWrapper.customObject = paginationData
                }
                liveData.postValue(dataWrapper)
            } ?: run {
                // Empty-body failure keeps an empty list as its data rather than null.
                var dataWrapper: DataWrapper<ArrayList<BloomreachProduct>> = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, NetworkErrorMessages.RESPONSE_EMPTY.errorMessage, NetworkErrorMessages.RESPONSE_EMPTY.errorCode)
                liveData.postValue(dataWrapper)
            }

        }).start()
    }

    override fun onError(error: NetworkError) {
        // The error's own message and code are passed through, with an empty list as the data.
        var dataWrapper: DataWrapper<ArrayList<BloomreachProduct>> = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
        liveData.postValue(dataWrapper)
    }
}
