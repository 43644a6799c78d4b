/*
 * Provides a base for handlers that call the SVSS server environment. The request URL is the
 * configured SVSS base URL followed by the subclass's endpoint, and the headers combine the common
 * headers, the auth headers, the SVSS subscription key and a JSON content type. Results and errors
 * go to an optional suspended delegate. Error code and message are read from a JSON error body,
 * with fallbacks when that body is missing or unreadable.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

abstract class SVSSHandlerBase<T>(
    val suspendedDelegate: SuspendedDelegate<T>?,
) : NWHandlerBaseNetworkModule<T>(suspendedDelegate) {
    /**
     * The endpoint is appended with no separator added, so any slash must come from getEndPoint or
     * the base URL.
     */
    override fun getUrl(): String {
            return Settings.getServerEnv().svssEnv.url + getEndPoint()
        }
    abstract fun getEndPoint(): String
    override fun getHeaders(): List<Pair<String, String>> {
            // The common headers are copied into a new list, so the additions below change only
            // this list.
            val headers = ArrayList(NWHandlerBaseNetworkModule.commonHeaders())
            headers.addAll(authHeaders)
            headers.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(),
                Settings.getServerEnv().svssEnv.subscriptionKey))
            headers.add(Pair(NWHandlerBaseNetworkModule.HDR.ContentType.toString(),
                "application/json"))
            return headers
        }

    override fun returnResult(res: BaseNetworkResult<T>) {

    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // A null output or a missing delegate falls to the failure branch; when the delegate is
        // null the safe call there does nothing.
        if (res.outputContent != null && suspendedDelegate != null) {
            val response = res.outputContent
            suspendedDelegate.onSuccess(response)
        } else {
            // Missing content is reported as the JSON-parse error, with the response's HTTP status
            // attached.
            suspendedDelegate?.onFailure(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName))
        }
    }

    override suspend fun showError(err: NetworkError) {
        suspendedDelegate?.onFailure(err)
    }

    /**
     * Returns the body's errorMessage when present, otherwise the HTTP status as text; a null
     * error or body, or a parse exception (reported first), gives the parse-error message.
     */
    override fun getAPIErrorMessage(err: BaseNetworkError?): String? {
        return try {
            val errorString = err?.errorString
            if (err != null && errorString != null) {
                val error = JSONObject(errorString)
                if (error.has("errorMessage")) error.getString("errorMessage") else err.httpStatus.toString()
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Follows the same rules as getAPIErrorMessage but reads errorCode and falls back to the
     * parse-error code.
     */
    override fun getAPIErrorCode(err: BaseNetworkError?): String? {
        return try {
            val errorString = err?.errorString
            if (err != null && errorString != null) {
                val error = JSONObject(errorString)
                if (error.has("errorCode")) error.getString("errorCode") else err.httpStatus.toString()
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
