/*
 * Base for store-location service handlers, which build the URL from the sLoc base URL plus a
 * subclass endpoint. Parsed output is passed to the delegate, and a missing body becomes a
 * JSON-parse error carrying the HTTP status. Error messages come from the JSON error body, falling
 * back to the HTTP status text.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

/**
 * Base handler for SLoc service calls (used to fetch store details).
 **/
abstract class SLOCHandlerBase<T : Any>(val delegate: Delegate<T>?) :
    NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Plain concatenation, so the endpoint must supply its own leading separator if the base URL
     * lacks a trailing one.
     */
    override fun getUrl() = Settings.getServerEnv().sLocEnv.baseUrl + getEndPoint()

    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { result ->
            delegate?.onSuccess(result)
        } ?: delegate?.onError(NetworkError(ERROR_JSON_PARSE.errorCode, ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName))
    }

    abstract fun getEndPoint(): String

    /**
     * If the body lacks "errorMessage", the HTTP status is returned as text, for example "404".
     * Null input or unparseable JSON yields the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            error?.let {
                val apiErrorString = error.errorString
                apiErrorString?.let {
                    val jObjError = JSONObject(apiErrorString)
                    if (jObjError.has("errorMessage")) {
                        return jObjError.getString("errorMessage")
                    } else
                        return error.httpStatus.toString()
                }
            }
        } catch (ex: Exception) {
            reportError(ex)
            return ERROR_JSON_PARSE.errorMessage
        }
        return ERROR_JSON_PARSE.errorMessage
    }

    companion object {
        const val NO_STORES_FOUND = "NO_STORES_FOUND"
    }
}
