/*
 * Converts a search product response into a product list for the LiveData, parsing on a newly
 * started thread so the callback returns at once. A response with no inner body is reported as
 * FAILED with the RESPONSE_EMPTY message and code. Network errors become FAILED wrappers holding
 * an empty list. Pagination is attached only when both start and numFound are present.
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

class ProductListRepositoryGetProductsByAisleByBloomReachClosure (private val liveData: MutableLiveData<DataWrapper<*>>) : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {

    override fun onSuccess(bloomReachResponse: ProductsByBloomReachResponse) {

        // Each success starts its own thread. If several results are posted before the main thread
        // runs, postValue delivers only the last one.
        Thread({
            val response = bloomReachResponse.response
            response?.let {
                // A null product list parses as empty and is still posted as SUCCESS.
                val list: ArrayList<ProductModel> = ProductModel.parseProducts(productList = response.bloomreachProducts ?: ArrayList())
                var dataWrapper: DataWrapper<ArrayList<ProductModel>> = DataWrapper(list, DataWrapper.STATUS.SUCCESS)
                // Both fields are required: for example, start 20 with numFound null posts the
                // list with no PaginationData, leaving customObject unset.
                if(response.start != null && response.numFound != null) {
                    var paginationData = PaginationData(response.start!!, response.numFound!!)
                    dataWrapper.customObject = paginationData
                }
                liveData.postValue(dataWrapper)
            } ?: run {
                // The failure data is an empty list rather than null, so observers can still read
                // it as a list.
                var dataWrapper: DataWrapper<ArrayList<BloomreachProduct>> = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, NetworkErrorMessages.RESPONSE_EMPTY.errorMessage, NetworkErrorMessages.RESPONSE_EMPTY.errorCode)
                liveData.postValue(dataWrapper)
            }

        }).start()

    }

    override fun onError(error: NetworkError){
        // As with an empty body, error data is an empty list, not null.
        var dataWrapper: DataWrapper<ArrayList<BloomreachProduct>> = DataWrapper(ArrayList(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
        liveData.postValue(dataWrapper)
    }
}
