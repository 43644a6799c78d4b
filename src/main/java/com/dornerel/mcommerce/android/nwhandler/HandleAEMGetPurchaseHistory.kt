/*
 * Fetches a customer's purchase history from the xapi base URL, adding the store id as a query
 * parameter and the trace, client id and subscription key headers. Results are delivered only
 * through the suspended delegate, because returnResult is empty. returnSuspendedResult hands
 * non-null content to onSuccess and otherwise sends a JSON-parse NetworkError to onError, while
 * showError routes failures to onFailure. Error text and code are read from the JSON body of a
 * BaseNetworkError, with fixed fallbacks when that body is missing or cannot be parsed.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

class HandleAEMGetPurchaseHistory(
    private val suspendedDelegate: SuspendedDelegate<PurchaseHistoryResponse>? = null,
    private var endpointType: EndpointType
) :
    NWHandlerBaseNetworkModule<PurchaseHistoryResponse>(suspendedDelegate) {

    interface Delegate<R> : ExternalNWDelegate {
        fun onSuccess(response: R)
    }

    init {
        isExpectingAck = false
    }

    override fun getResponseType(): Class<PurchaseHistoryResponse> {
        return PurchaseHistoryResponse::class.java
    }

    override fun getUrl(): String {
        // The path is built at call time: an urlType of "abc" gives base + "/purchases/abc/" + the
        // customer GUID, and the GUID is read fresh from preferences on every call.
        return Settings.getServerEnv().aemEnv.xapiBaseUrl + String.format(
            EXT_URL,
            endpointType.urlType
        ) + UserPreferences(Settings.GetSingltone().appContext).safeCustGuID
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        // The store id is read from preferences each time the request is built, so it follows the
        // currently selected store.
        queryParams.add(Pair(STORE_ID_QUERY_PARAM, UserPreferences(Settings.GetSingltone().appContext).storeId))
        return queryParams
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from the base headers so they are kept, then appends the three headers this API
        // needs.
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair(HDR.APIM_TRACE.toString(), True))
        headers.add(Pair(HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop))
        headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().aemEnv.subscriptionKey))
        return headers
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
        // Content and delegate must both be non-null. Null content becomes a JSON-parse error
        // carrying the HTTP status, and a null delegate silently drops the result.
        if (res.outputContent != null && suspendedDelegate != null) {
            suspendedDelegate.onSuccess(res.outputContent)
        } else {
            suspendedDelegate?.onError(
                NetworkError(
                    ERROR_JSON_PARSE.errorCode,
                    ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName
                )
            )
        }
    }

    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            // If the error or its string is null, control falls through to the JSON-parse message.
            // A non-JSON body throws, is reported and falls through the same way. Valid JSON
            // without "message" yields the service-problem message.
            if (null != error && null != error.errorString) {
                val errObj = JSONObject(error.errorString)
                return if (errObj.has("message"))
                    errObj.getString("message")
                else ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (ex: Exception) {
            reportError(ex)
        }
        return ERROR_JSON_PARSE.errorMessage
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        try {
            if (null != error && null != error.errorString) {
                val errObj = JSONObject(error.errorString)
                // When the body has no "errorCode", the HTTP status is used as text, so a 404
                // gives "404".
                return if (errObj.has("errorCode"))
                    errObj.getString("errorCode")
                else error.httpStatus.toString()
            }
        } catch (ex: Exception) {
            reportError(ex)
        }
        return ERROR_JSON_PARSE.errorCode
    }

    override fun isValidResponse(response: PurchaseHistoryResponse?): Boolean {
        // False for a null response or null purchases; an empty purchases list still counts as
        // valid.
        return null != response?.purchases
    }

    /**
     * Results arrive through returnSuspendedResult instead.
     */
    override fun returnResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
        // Do nothing
    }

    companion object {
        /**
         * The %s is filled with endpointType.urlType in getUrl.
         */
        private const val EXT_URL = "/purchases/%s/"
    }
}

private const val STORE_ID_QUERY_PARAM = "storeId"
private const val MobileAndroidShop ="mobile-android-shop"
private const val True ="true"
