/*
 * Fetches the mbox list from a full URL taken from the server environment's AEM settings, rather
 * than from an endpoint path. It sends only the common headers. Error text is read from the
 * "message" field of the error body, and a parsed result goes straight to the delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.carousel.MboxListResponse
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

class HandleGetMboxList(
    val delegate: Delegate<MboxListResponse?>? = null,
) : NWHandlerBaseNetworkModule<MboxListResponse>(delegate) {

    init {
        // Turns off two base-class flags at construction, before any request is built.
        isExpectingAck = false
        useZipForGuest = false
    }

    override fun getResponseType(): Class<MboxListResponse> {
        return MboxListResponse::class.java
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.mBoxFullUrl
    }

    /**
     * Example: a body of {"message":"Not found"} yields "Not found". Valid JSON without "message"
     * yields the service-problem text. A null error or null errorString yields the JSON-parse
     * text. Malformed JSON makes JSONObject throw, and that exception is reported and mapped to
     * the JSON-parse text.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            if (error != null &&
                error.errorString != null
            ) {
                val json = JSONObject(error.errorString!!)
                if (json.has("message")) {
                    json.getString("message")
                } else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun returnResult(res: BaseNetworkResult<MboxListResponse>) {
        // Non-null content goes to onSuccess. Null content is reported as a JSON-parse error that
        // carries the HTTP status. If delegate is null, neither callback runs.
        res.outputContent?.let { content ->
            delegate?.onSuccess(content) ?: delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, handlerErrorLabelName
                )
            )
        } ?: delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode, handlerErrorLabelName
            )
        )
    }

    override fun getHeaders(): ArrayList<Pair<String, String>> {
        // The ArrayList constructor copies commonHeaders(), so changing the returned list leaves
        // the source collection untouched.
        return ArrayList(commonHeaders())
    }
}
