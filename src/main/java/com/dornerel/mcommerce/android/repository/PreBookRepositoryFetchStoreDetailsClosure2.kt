/*
 * Starts a store-details request for one store id and returns a live data that gets a wrapped
 * result when a callback fires. The fetched Store is not passed on. Success posts only the store
 * id. Failure posts the store id with the error text and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.CoroutineScope

// Requests the store details and posts the store id with the outcome to the returned live data.
internal class PreBookRepositoryFetchStoreDetailsClosure2(private val storeId: String) :
    suspend (CoroutineScope) -> MutableLiveData<DataWrapper<String>> {

    override suspend fun invoke(scope: CoroutineScope): MutableLiveData<DataWrapper<String>> {
        // A new live data is made on every call, so each request's outcome reaches only the caller
        // that started it.
        val liveData = MutableLiveData<DataWrapper<String>>()
        NetworkFactory.getNWFactory<ErumsNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Store> {
                override fun onSuccess(response: Store) {
                    liveData.postValue(DataWrapper(storeId, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    liveData.postValue(
                        DataWrapper(
                            storeId,
                            DataWrapper.STATUS.FAILED,
                            error.errorString, error.errorCode
                        )
                    )
                }
            })
            .fetchStoreDetails(storeId)
            .startNwConnection()
        // Returned without waiting for the response; its value stays unset until one of the
        // callbacks posts.
        return liveData
    }
}
