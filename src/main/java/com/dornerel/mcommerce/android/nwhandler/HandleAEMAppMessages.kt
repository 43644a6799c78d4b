/*
 * Fetches the app-message content from the banner host and hands the parsed AEMAppMessagesResponse
 * to a suspending delegate. Results come back through returnSuspendedResult, which calls onSuccess
 * or turns an empty body into a JSON-parse failure. The two error helpers read errorMessage and
 * errorCode out of a JSON error body, and showError passes a finished NetworkError to the same
 * delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.util.Settings

import org.json.JSONObject

private const val END_POINT =
    "/content/dam/data/mobile/mobileads/shopappmessages.json"

class HandleAEMAppMessages
    (val suspendedDelegate: SuspendedDelegate<AEMAppMessagesResponse>?)
    : NWHandlerBaseNetworkModule<AEMAppMessagesResponse>() {

    // Left empty because this handler reports only through the suspending path.
    override fun returnResult(res: BaseNetworkResult<AEMAppMessagesResponse>) {
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<AEMAppMessagesResponse>) {
        // There is no else branch, so when suspendedDelegate is null the result is dropped.
        when {
            res.outputContent != null && suspendedDelegate != null -> {
                suspendedDelegate.onSuccess(res.outputContent!!)
            }

            // A response without content is reported as a parse failure
            suspendedDelegate != null -> {
                val networkError = NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, handlerErrorLabelName
                )
                suspendedDelegate.onFailure(networkError)
            }
        }
    }

    override fun getResponseType(): Class<AEMAppMessagesResponse> {
        return AEMAppMessagesResponse::class.java
    }

    override fun getUrl(): String {
        // The path is added to the environment's bannerHost, so the server environment setting
        // decides which host is called.
        return Settings.getServerEnv().bannerHost + END_POINT
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            // A null error or null errorString returns the parse message without any attempt to
            // read JSON.
            val errorString = error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            val reader = JSONObject(errorString)
            // For example, {"errorMessage":"Down"} gives "Down", while {} gives the
            // service-problem message.
            if (reader.has("errorMessage")) reader.getString("errorMessage") else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            // Text that is not valid JSON makes JSONObject throw, and that exception is reported
            // before the parse message is returned.
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            val errorString = error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            val reader = JSONObject(errorString)
            // For example, the body {} with httpStatus 503 yields "503".
            if (reader.has("errorCode")) reader.getString("errorCode") else "${error.httpStatus}"
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }
}
