/*
 * Fetches one offer definition from the J4U API, with the constructor's offerId and offerTs filled
 * into the path, and stores selected fields in the local offers database. The untyped reply is
 * reserialized with Gson and read through org.json. Its category and event arrays are joined into
 * comma-separated text, and the row keyed by the constructor's offerId is updated. The delegate
 * then receives the row read back from OffersDBManager.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import org.json.JSONObject

open class HandleJ4UOfferDetails(val delegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>? = null,
                                 val offerId: String?, val offerTs : String?) :
    NWHandlerBaseNetworkModule<Any>(delegate as ExternalNWDelegate?) {

    /**
     * Without a delegate the details are still written to the database; the callbacks are skipped
     * through the safe calls.
     */
    constructor(offerId: String?, offerTs: String?) : this(null, offerId, offerTs)


    init {
        isExpectingAck = false
        authenticationEnabled = false
    }

    override fun getUrl(): String {
        val url = Settings.getJ4UApiURL() + urlPath
        // With offerId "123" and offerTs "456", the URL is the J4U base plus
        // /offer/123/definition/cacheTs/456; a null value leaves that segment empty.
        var newUrl = url.replace("<offerId>", offerId ?: "")
        newUrl = newUrl.replace("<offerTs>", offerTs ?: "")
        LogAdapter.verbose(TAG, "url: $newUrl")
        return newUrl
    }


    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

    override fun returnResult(res: BaseNetworkResult<Any>) {
        try {
            // The untyped output is turned back into JSON text so org.json can read it; a null
            // output is not a JSON object, so this throws and the catch sends onError.
            val jsonObject = JSONObject(Gson().toJson(res.getOutputContent()))

            val imgUrl = jsonObject.optString("imageId")
            val brand = jsonObject.optString("offerProvider")
            val offerId = jsonObject.optString("extlOfferId")
            var categories : StringBuffer = StringBuffer()
            val events : StringBuffer = StringBuffer()
            if(jsonObject.has("hierarchies")) {
                // A hierarchies value that is not a JSON object throws a cast exception here,
                // which also ends in the catch.
                val hierarchyArray : JSONObject = jsonObject.get("hierarchies") as JSONObject
                
                val encryptedBannerIds = hierarchyArray.optJSONArray("categories")
                if (encryptedBannerIds != null && encryptedBannerIds.length() > 0) {
                    var i = 0
                    val length = encryptedBannerIds.length()
                    while (i < length) {
                        // The last element gets no separator, so ["a","b","c"] becomes "a, b, c".
                        if (i >= encryptedBannerIds.length() - 1) {
                            categories.append(encryptedBannerIds.get(i))
                        } else {
                            categories.append(encryptedBannerIds.get(i).toString() + ", ")
                        }
                        i++
                    }
                }
                val events_array = hierarchyArray.optJSONArray("events")
                // Events are joined only when the categories array is also present; otherwise
                // events stays empty.
                if (events_array != null && encryptedBannerIds != null && events_array.length() > 0) {
                    var i = 0
                    val length = events_array.length()
                    while (i < length) {
                        if (i >= events_array.length() - 1) {
                            events.append(events_array.get(i))
                        } else {
                            events.append(events_array.get(i).toString() + ", ")
                        }
                        i++
                    }
                }
            }

            val linkType = jsonObject.optString("offerSubPgm")

            var terms = ""
            if(jsonObject.has("offerDetail")) {
                val offerDetailObject : JSONObject = jsonObject.get("offerDetail") as JSONObject
                terms = offerDetailObject.optString("disclaimer")
            }
            val offersDBManager = OffersDBManager()
            // The row is keyed by the constructor's offerId, while the local offerId holds the
            // response's extlOfferId and is passed as a separate argument.
            offersDBManager.updateOfferDetailsByOfferId(this.offerId, null,  terms, imgUrl,brand,offerId, linkType, categories.toString(), events.toString())
            // The delegate hears success only when offerId is non-null and the row reads back;
            // otherwise onError is called.
            this.offerId?.let { offersDBManager.getOfferDetailsById(it) }?.let {
                // With no delegate the elvis yields Unit, which still returns before the error
                // call.
                return delegate?.onSuccess(it) ?: Unit
            }
            delegate?.onError(NetworkError(IllegalStateException("Offer details not available"), errorLabelName))
        } catch (e: Exception) {
            reportError(e)
            delegate?.onError(NetworkError(e, errorLabelName))
        }
    }

    /**
     * Unlike the terms of use handlers, an error body without "message" yields the HTTP status as
     * text, and a null error or errorString yields the service problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            val errorString = error?.errorString
            if (error != null && errorString != null) {
                val errorMessage = JSONObject(errorString)
                val message: String = if (errorMessage.has("message")) {
                    errorMessage.getString("message")
                } else {
                    "${error.getHttpStatus()}"
                }
                return message
            } else {
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun isValidResponse(response: Any?): Boolean {
        // A null response prints as "null", so it passes too; only a value whose toString is empty
        // is rejected.
        if(response.toString().isNotEmpty()) return true
        return false
    }

    companion object {
        val TAG: String = HandleJ4UOfferDetails::class.java.simpleName
        private const val urlPath = "/offer/<offerId>/definition/cacheTs/<offerTs>"
    }
}
