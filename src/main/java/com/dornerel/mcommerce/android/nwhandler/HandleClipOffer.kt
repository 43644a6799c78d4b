/*
 * Builds a POST body that sends one offer twice, with clip types "C" and "L", to the offers clip
 * path for a given store, then reports the outcome to an optional delegate. The response arrives
 * untyped, so it is turned back into JSON through Gson and only the first returned item's status
 * decides between onError and onSuccess. Error text comes from the error body's "message" field,
 * falling back to the HTTP status.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class HandleClipOffer(private val delegate: Delegate<Any>?, private val offer: OfferObject?, private val storeId: String) : NWHandlerBaseNetworkModule<Any>(delegate) {

    init {
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }


    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * If offer is null nothing is added, and the body is just {"items":[]}.
     */
    override fun getRequestData(): String {

        // The same offer is sent twice: once with clip type "C" and once with clip type "L"
        val items = JSONArray()
        offer?.apply {
            JSONObject().apply {
                put("itemId", id)
                // Upper-casing uses the device's default locale, so the sent program value depends
                // on that setting.
                put("itemType", offerPgm.uppercase(Locale.getDefault()))
                put("clipType", "C")
                // The banner code is left out entirely when it is null or empty.
                if (!TextUtils.isEmpty(vndrBannerCd)) {
                    put("vndrBannerCd", vndrBannerCd)
                }
                items.put(this)
            }

            JSONObject().apply {
                put("itemId", id)
                put("itemType", offerPgm.uppercase(Locale.getDefault()))
                put("clipType", "L")
                if (!TextUtils.isEmpty(vndrBannerCd)) {
                    put("vndrBannerCd", vndrBannerCd)
                }
                items.put(this)
            }
        }
        return JSONObject().run {
            put("items", items)
            toString()
        }
    }

    override fun getResponseType(): Class<Any> = Any::class.java

    override fun returnResult(res: BaseNetworkResult<Any>) {
        try {
            // Because outputContent is typed as Any, it is serialized with Gson and re-parsed with
            // org.json. A missing or empty "items" array throws here and goes to the catch block.
            JSONObject(Gson().toJson(res.outputContent)).getJSONArray("items").getJSONObject(0).also {
                delegate?.apply {
                    // Only the first item is checked, although two are sent. A status of exactly 0
                    // counts as failure; a missing status or any other value counts as success.
                    if (it.has("status") && it.getInt("status") == 0)
                        onError(null)
                    else
                        onSuccess("")
                }
            }
        } catch (e: Exception) {
            reportError(e)
            // Parse failures reach the delegate as a NetworkError labelled with errorLabelName.
            delegate?.onError(NetworkError(e, errorLabelName))
        }
    }

    /**
     * For example, an errorString of {"message":"Offer expired"} yields "Offer expired",
     * {"code":5} yields the HTTP status as text, a null error or errorString yields the
     * service-problem message, and non-JSON text yields the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.errorString?.let {
                JSONObject(it).let {
                    if (it.has("message"))
                        it.getString("message")
                    else
                        error.httpStatus.toString()
                }
            } ?: ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            reportError(e)
            return ERROR_JSON_PARSE.errorMessage
        }
    }


    /**
     * For example, storeId "123" gives the base API URL followed by "/offers/clip?storeId=123".
     */
    override fun getUrl(): String =
        (Settings.getJ4UApiURL() + COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH.replace("<storeId>", storeId)).also {
            LogAdapter.verbose(TAG, "url: $it")
        }

    companion object {

        val TAG = HandleClipOffer::class.java.simpleName

        private const val COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH = "/offers/clip?storeId=<storeId>"
    }

    override fun isValidResponse(response: Any?): Boolean {
        // Only a response whose string form is empty is rejected.
        return response.toString().isNotEmpty()
    }


}
