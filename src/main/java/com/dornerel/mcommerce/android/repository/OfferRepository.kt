/*
 * Links offer clipping, J4U offer loading and the local offer database. clipOffer runs a network
 * request through a callback. On success it marks the offer clipped in the database, then posts a
 * result to clipLiveData. fetchJ4UOffers wraps its request in a cold Flow and emits the callback's
 * result to the collector. The database helpers create a new manager on each call and share no
 * state.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.db.OffersUpcDBManager
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OfferRepository {
    // When set, J4U offers are loaded from static data instead of the live service
    private var useStaticData = false
    /**
     * Every clipOffer call posts into this one holder. postValue is used because the callbacks may
     * not run on the main thread.
     */
    val clipLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse>> = MutableLiveData()

    /**
     * If getInstance returns null, the safe-call chain skips the request and nothing is posted to
     * clipLiveData.
     */
    suspend fun clipOffer(offer: OfferObject, storeId:String) {
        NetworkFactory.getInstance<NimbusNetworkFactory>()?.setCallBack(object : SuspendedDelegate<ClipOfferResponse> {
            override suspend fun onSuccess(response: ClipOfferResponse) {
                // The database is updated before the success post, so an observer that reacts by
                // reading offers already sees the "C" status.
                updateLocalClipStatus(offer, true)
                clipLiveData.postValue(com.dornerel.core.component.data.DataWrapper(response, com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS))
            }

            override suspend fun onFailure(error: NetworkError) {
                // On failure the offer's local status is left unchanged, and only the error text
                // and code reach observers.
                clipLiveData.postValue(com.dornerel.core.component.data.DataWrapper(null, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        })?.clipOffer(offer, storeId)?.startSuspendedNwConnection()
    }
    /**
     * Nothing runs until the Flow is collected. Each collection starts a fresh request and emits
     * exactly what the callback reports.
     */
    suspend fun fetchJ4UOffers(storeId: String, isGuestUser: Boolean): Flow<DataWrapper<J4UOffersResponse>> {
        return flow {
            // The two branches share identical callbacks and differ only in which request method
            // is invoked.
            if (useStaticData) {
                NetworkFactory.getInstance<GeneralNetworkFactory>().setCallBack(object: SuspendedDelegate<J4UOffersResponse>{
                    override suspend fun onSuccess(response: J4UOffersResponse) {
                        emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override suspend fun onFailure(error: NetworkError) {
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                })?.fetchJ4UOffersStaticData(storeId, isGuestUser)?.startSuspendedNwConnection()
            } else {
                NetworkFactory.getInstance<GeneralNetworkFactory>().setCallBack(object : SuspendedDelegate<J4UOffersResponse> {
                    override suspend fun onSuccess(response: J4UOffersResponse) {
                        emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override suspend fun onFailure(error: NetworkError) {
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                })?.fetchJ4UOffers(storeId, isGuestUser)?.startSuspendedNwConnection()
            }
        }
    }

    /**
     * Clipped maps to "C" and unclipped to "U". The offer id is turned into a string through the
     * template before the lookup.
     */
    fun updateLocalClipStatus(offerObject:OfferObject, isClipped:Boolean) {
        val offersDBManger = OffersDBManager()
        offersDBManger.updateOfferDetailsByOfferId("${offerObject.id}", if (isClipped) "C" else "U", null, null,
            offerObject.offerProvider,offerObject.extlOfferId,offerObject.subPgm,offerObject.hireCategories,
            offerObject.hireEvents)
    }
    /**
     * The database manager takes an array, so the list is converted here.
     */
    fun revertStatusOfAppliedOffersInUpc(excludedIds:List<String>){
        OffersUpcDBManager().revertStatusOfAppliedOffers(excludedIds.toTypedArray())
    }
    fun addOrUpdateCartOffers(cartOffers: List<CartOffer>){
        OffersDBManager().addOrUpdateCartOffers(cartOffers)
    }
    fun getOffersByUpc(upc: String?, isBogoAvailable: Boolean): ArrayList<OfferObject>{
        val offersManager = OffersDBManager()
        return offersManager.getOffersDetails(upc, isBogoAvailable)
    }
    /**
     * A new thread keeps the database read off the caller's thread, and postValue delivers the
     * result back safely.
     */
    fun fetchOffersByUpcFromDb(liveData: MutableLiveData<DataWrapper<List<OfferObject>>>, upc: String, bogoAvailable: Boolean = false) {
        Thread(Runnable {
            val list = getOffersByUpc(upc, bogoAvailable)
            // An empty result is reported as FAILED, while the empty list is still attached. For
            // example, a UPC with no stored offers yields FAILED with size 0.
            liveData.postValue(DataWrapper(list, if (list.isEmpty()) DataWrapper.STATUS.FAILED else DataWrapper.STATUS.SUCCESS))
        }).start()
    }
}
