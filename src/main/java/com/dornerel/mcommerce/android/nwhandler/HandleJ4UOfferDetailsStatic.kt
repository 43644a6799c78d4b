/*
 * Serves offer details from a bundled JSON asset: getUrl points the inherited request at an asset
 * file URL, and any error the base handler reports is answered by reading that same asset locally
 * and passing it to returnResult. Read or parse failures reach the delegate as a NetworkError.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.Context

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings

class HandleJ4UOfferDetailsStatic(delegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>?,
                                  inOfferId: String?, offerTs: String?) : HandleJ4UOfferDetails(delegate, inOfferId, offerTs) {

    override fun getUrl(): String {
        return "file:///android_asset/j4uoffer_details_static.json"
    }
    
    // Network failures fall back to the bundled offer details asset
    override fun returnError(error: BaseNetworkError) {
        getDataFromLocalFile()
    }

    private fun getDataFromLocalFile() {
        try {
            val gson = Gson()
            val appContext: Context = Settings.GetSingltone().appContext
            // Parsing into Any makes Gson return generic maps and lists, not a typed OfferObject.
            val resObj = gson.fromJson(AssetUtils.getJsonDataFromAsset(context = appContext, fileName = "j4uoffer_details_static.json"), Any::class.java)

            returnResult(BaseNetworkResult(resObj))
        } catch (e: Exception) {
            // With a null delegate, the failure is silently dropped.
            delegate?.onError(NetworkError(e, errorLabelName))
        }

    }
}
