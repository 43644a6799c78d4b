/*
 * Base class for handlers that call the OSS service. It builds the URL from the configured OSS
 * environment plus a subclass endpoint and adds the OSS headers. It reads an error message and
 * code out of a JSON error body, and hands results to one of two receivers. The primary
 * constructor takes a callback Delegate. The secondary one takes a SuspendedDelegate and leaves
 * delegate null, so normally only one result route reaches anyone and the other route's calls do
 * nothing.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR.APIM_KEY
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR.APIM_TRACE
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR.X_SWY_CLIENT_ID
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

private const val True = "true"
private const val MobileAndroidShop = "mobile-android-shop"

abstract class OSSHandlerBase<T>(val delegate: Delegate<T>? = null) : NWHandlerBaseNetworkModule<T>(delegate) {

    private var suspendedDelegate: SuspendedDelegate<T>? = null

    /**
     * this() passes no Delegate, so returnResult and the base module's callback path have no
     * receiver for handlers built this way.
     */
    constructor(suspendedDelegate: SuspendedDelegate<T>?) : this() {
        this.suspendedDelegate = suspendedDelegate
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().ossEnv.url + getEndPoint()
    }

    abstract fun getEndPoint(): String

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The base headers are copied into a new list before the OSS trace, subscription key and
        // client id headers are appended.
        val headers = ArrayList(super.getHeaders())
        headers.add(Pair(APIM_TRACE.toString(), True))
        headers.add(Pair(APIM_KEY.toString(), Settings.getServerEnv().ossEnv.subscriptionKey))
        headers.add(Pair(X_SWY_CLIENT_ID.toString(),MobileAndroidShop))
        return headers
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {

        try {
            // JSONObject throws on text that is not JSON. The catch below reports that exception
            // and falls through to the parse-error message.
            val errorBody = error?.errorString?.let { JSONObject(it) }
            if (errorBody != null) {
                // For example, a body of {"errorMessage":"X"} gives "X", and a body of {} gives
                // the HTTP status as text, such as "500". A null httpStatus gives "null". A null
                // error or null errorString skips this block and returns the parse-error message.
                return if (errorBody.has("errorMessage")) {
                    errorBody.getString("errorMessage")
                } else {
                    error?.httpStatus.toString()
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
        return ERROR_JSON_PARSE.errorMessage
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {

        try {
            val errorBody = error?.errorString?.let { JSONObject(it) }
            if (errorBody != null) {
                // Same fallbacks as getAPIErrorMessage, applied to the errorCode field.
                return if (errorBody.has("errorCode")) {
                    errorBody.getString("errorCode")
                } else {
                    error?.httpStatus.toString()
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
        return ERROR_JSON_PARSE.errorCode
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        // A result with no output content is reported as a JSON parse error that carries the
        // response's HTTP status code and this handler's label.
        res.outputContent?.let { output ->
            delegate?.onSuccess(output)
        } ?: delegate?.onError(
            NetworkError(
                ERROR_JSON_PARSE.errorCode,
                ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
        )
    }

    /**
     * Errors on the suspending path reach only the SuspendedDelegate, so handlers built with a
     * plain Delegate receive nothing here.
     */
    public override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    public override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { output ->
            suspendedDelegate?.onSuccess(output)
        } ?: suspendedDelegate?.onFailure(
            NetworkError(
                ERROR_JSON_PARSE.errorCode,
                ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
        )
    }
}
