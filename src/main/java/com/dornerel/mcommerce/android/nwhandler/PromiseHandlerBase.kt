/*
 * Base for handlers that call the slot promise service: it builds the request URL from the server
 * environment, the version and the subclass endpoint, then adds a store id query parameter and
 * extra headers. Parsed output goes to either a callback delegate or a suspending delegate, and a
 * missing body becomes a JSON-parse error. Error code and message are read from the JSON error
 * body, with fixed fallbacks.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

private const val MobileAndroidShop = "mobile-android-shop"

private const val STORE_ID_QUERY_PARAM = "storeId"

abstract class PromiseHandlerBase<T : Any>(
    var delegate: Delegate<T>? = null,
    private val isFromOrderReschedule : Boolean = false // Key for API call from OMS-Reschedule
) : NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Builds a handler with no callback delegate and the reschedule flag false, so results reach
     * only the suspending delegate.
     */
    constructor(suspendedDelegate: SuspendedDelegate<T>) : this() {
        this.suspendedDelegate = suspendedDelegate
    }

    var suspendedDelegate: SuspendedDelegate<T>? = null

    /**
     * Defaults to V1 and is interpolated into the URL path, so subclasses that override it change
     * the API segment of the path.
     */
    open val version: Version
        get() = Version.V1

    abstract fun getEndPoint(): String

    /**
     * The endpoint is appended directly after "promise" with no separator, so any slash must come
     * from the subclass endpoint.
     */
    override fun getUrl() = Settings.getServerEnv().osdpEnv.url + "/slotpromiseservice/api/$version/promise${getEndPoint()}"

    override fun getQueryParameters(): List<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
        // In modify-order mode the store of the order being modified is used
        val storeId = OrderPreferences(Settings.GetSingltone().appContext).run {
            // Exactly one storeId pair is added, taken from either the modify-order store or the
            // user's selected store.
            if (!isInModifyOrderMode()) UserPreferences(Settings.GetSingltone().appContext).getStoreId() else getModifyOrderStoreId()
        }
        add(Pair(STORE_ID_QUERY_PARAM, storeId))
    }

    /**
     * These are appended after the inherited headers, and nothing removes a duplicate name that
     * the parent may already send.
     */
    override fun getHeaders(): List<Pair<String, String>> = super.getHeaders().toMutableList().apply {
        add(Pair(HDR.APIM_TRACE.toString(), java.lang.Boolean.TRUE.toString()))
        add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().osdpEnv.subscriptionKey))
        add(Pair(HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop))
        // The client id is "OMS-RESCHEDULE" only when the handler was built with the reschedule
        // flag, otherwise "CC".
        add(Pair("clientId", if (this@PromiseHandlerBase.isFromOrderReschedule) "OMS-RESCHEDULE" else "CC"))
    }

    /**
     * A null outputContent is reported as a JSON-parse error carrying the HTTP status; if the
     * delegate is null, nothing is called.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { result ->
            delegate?.onSuccess(result)
        } ?: delegate?.onError(
            NetworkError(
                ERROR_JSON_PARSE.errorCode,
                ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                this.handlerErrorLabelName
            )
        )
    }

    /**
     * Suspending version of the result routing, which reports a missing body through onFailure on
     * the suspending delegate.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { result ->
            suspendedDelegate?.onSuccess(result)
        } ?: suspendedDelegate?.onFailure(
            NetworkError(
                ERROR_JSON_PARSE.errorCode,
                ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                this.handlerErrorLabelName
            )
        )
    }

    /**
     * Error body {"errorMessage":"Slot full"} yields "Slot full", and {} yields the
     * service-problem message. A null error or body yields the JSON-parse message, and so does
     * malformed JSON, after it is reported.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            error?.let { e ->
                e.errorString?.let { apiErrorString ->
                    val jObjError = JSONObject(apiErrorString)
                    return if (jObjError.has("errorMessage")) {
                        jObjError.getString("errorMessage")
                    } else
                        ERROR_SERVICE_PROBLEM.errorMessage
                }
            }
            return ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
        }
        return ERROR_JSON_PARSE.errorMessage
    }

    /**
     * Error body {"errorCode":"E1"} yields "E1", while {} with HTTP status 409 yields "409". A
     * null error or body, or malformed JSON, falls back to the JSON-parse code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        try {
            error?.let { e ->
                e.errorString?.let { apiErrorString ->
                    val jObjError = JSONObject(apiErrorString)
                    return if (jObjError.has("errorCode")) {
                        jObjError.getString("errorCode")
                    } else
                        error.httpStatus.toString()
                }
            }
            return ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            reportError(e)
        }
        return ERROR_JSON_PARSE.errorCode
    }
}
