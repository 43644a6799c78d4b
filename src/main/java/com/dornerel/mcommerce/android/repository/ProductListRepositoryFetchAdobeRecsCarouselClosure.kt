/*
 * Turns a recommendations network result into a product list that is posted to the shared
 * LiveData. Every posted wrapper, success or failure, carries the Mbox given at construction as
 * its customObject. Success parses on a new thread, while failure posts directly from the thread
 * that calls the callback.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.carousel.AdobeRecsResponse
import com.dornerel.mcommerce.android.model.carousel.Mbox
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class ProductListRepositoryFetchAdobeRecsCarouselClosure (private val liveData: MutableLiveData<DataWrapper<*>>, private val mBox: Mbox): NWHandlerBaseNetworkModule.Delegate<AdobeRecsResponse> {
    override fun onSuccess(response: AdobeRecsResponse) {
        // Parsing happens off the calling thread
        Thread({
            // A null products field yields an empty list, which is still posted as SUCCESS.
            val list: ArrayList<ProductModel> = response.products?.let { ProductModel.parseProducts(productList = it) } ?: ArrayList()

            val dataWrapper: DataWrapper<List<ProductModel>> = DataWrapper(list, DataWrapper.STATUS.SUCCESS)
            dataWrapper.customObject = mBox

            liveData.postValue(dataWrapper)

        }).start()
    }

    override fun onError(error: NetworkError) {
        // Failure carries an empty list rather than null, along with the error's message and code.
        val dataWrapper: DataWrapper<*> = DataWrapper<Any?>(emptyList<Any>(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
        dataWrapper.customObject = mBox

        liveData.postValue(dataWrapper)
    }
}
