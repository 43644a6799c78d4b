/*
 * Serves J4U offers from a bundled JSON asset whenever the inherited network flow reports an
 * error, so the screen still gets data. The showError override does not surface the error. It
 * reads "j4uoffers_static.json" from the app assets on the IO dispatcher and parses it with Gson
 * into J4UOffersResponse. It then returns the result through returnSuspendedResult, the same path
 * a network result would take.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleJ4UOffersStaticData(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse>? =  null,
                                  storeId: String,
                                  isGuestUser: Boolean) : HandleJ4UOffers(suspendedDelegate, storeId, isGuestUser) {
    /**
     * Runs once for each instance created, so both warnings appear in the log every time this
     * handler is built.
     */
    init {
        Log.w(TAG, "*************** WARNING *************: You are using static, fake data for J4U Offers")
        Log.w(TAG, "*************** WARNING *************: If this is not correct, change the value of useStaticData in OfferRepository.kt")

    }


    /**
     * Any NetworkError, whatever its cause, is replaced by the asset content, and the error itself
     * is dropped.
     */
    override suspend fun showError(networkError: NetworkError) {
        getDataFromLocalFile()
    }

    // Serves the bundled offers JSON from the app assets instead of the network response
    private suspend fun getDataFromLocalFile() = withContext(Dispatchers.IO) {
        // A missing asset, a read failure or bad JSON lands here. The error is sent to the
        // delegate; with a null delegate the safe call makes nothing happen.
        try{
            val gson = Gson()
            val jsonString = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"j4uoffers_static.json")
            val response = gson.fromJson(jsonString,J4UOffersResponse::class.java)
            returnSuspendedResult(BaseNetworkResult(response))
        }catch (e: Exception){
            suspendedDelegate?.onError(NetworkError(e, handlerErrorLabelName))
        }
    }

    /**
     * Points at the same asset file in the asset URI form.
     */
    override fun getUrl(): String = "file:///android_asset/j4uoffers_static.json"

}
