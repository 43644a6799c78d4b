/*
 * Specialises the pharmacy handler for the vaccination X API. It puts a fixed path before each
 * endpoint and passes the parent's headers through in a new list. Unlike the parent, it sends
 * errors to the delegate's onError, after parsing the error body as XApiError JSON.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.XApiError

private const val X_API_ENV_ENDPOINT = "/xapi/rxpharmacy/vaccination"

abstract class XApiHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>
) : PharmacyHandlerBase<T>(networkConfig, suspendedDelegate) {

    /**
     * This makes the URL baseUrl + "/xapi/rxpharmacy/vaccination" + getEndPoint().
     */
    override fun getBaseEndpoint(): String = X_API_ENV_ENDPOINT

    override fun getHeaders(): List<Pair<String, String>> {
            return mutableListOf<Pair<String, String>>().apply {
                addAll(super.getHeaders())
            }
        }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            // A null error string makes Gson return null, so xApiError and its errors list may be
            // null and fall back to UNKNOWN_ERROR.
            val xApiError = Gson().fromJson(error.errorString, XApiError::class.java)
            LogEvent.ERROR.logEvent(
                tag, xApiError?.errors?.joinToString("\n") ?: BaseNetworkError.UNKNOWN_ERROR
            )
            // Messages are joined by newlines, and the code is the HTTP status as text; for
            // example, 404 gives "404".
            val networkErr = NetworkErrorWrapper(
                xApiError?.errors?.joinToString("\n") ?: BaseNetworkError.UNKNOWN_ERROR,
                errorCode = "${error.httpStatus}",
                error.httpStatus
            )
            // Tags the error with this handler's derived label before delivery.
            networkErr.tag = errorLabelName
            suspendedDelegate.onError(networkErr)
        } catch (e: JsonSyntaxException) {
            reportError(e)
            val networkErr = NetworkErrorWrapper(
                e.message,
                errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                httpStatusCode = error.httpStatus
            )
            networkErr.tag = errorLabelName
            suspendedDelegate.onError(networkErr)
        }
    }
}
