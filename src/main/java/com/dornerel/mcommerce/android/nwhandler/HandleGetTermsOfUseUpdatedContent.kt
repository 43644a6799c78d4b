/*
 * Fetches updated terms of use content from the banner host at a caller-given path and passes it
 * to the delegate as UpdatedTermsOfUse. Results and error messages follow the same rules as the
 * plain terms of use handler. A parsed body goes to onSuccess, and anything else becomes a JSON
 * parse error. An error body's "message" field is used when present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.util.Settings

import org.json.JSONObject

class HandleGetTermsOfUseUpdatedContent(
    val delegate: NWHandlerBaseNetworkModule.Delegate<UpdatedTermsOfUse>? = null,
    private val url_endPoint: String = "" ): NWHandlerBaseNetworkModule<UpdatedTermsOfUse>(delegate as ExternalNWDelegate?) {
    init {
        super.isExpectingAck = false
    }


    override fun getUrl(): String {
        // The slash is always inserted, so the default empty url_endPoint requests the banner host
        // followed by "/", and a value starting with "/" yields a double slash.
        return Settings.getBannerHostURL()+"/${url_endPoint}"
    }

    override fun getResponseType(): Class<UpdatedTermsOfUse> {
        return  UpdatedTermsOfUse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<UpdatedTermsOfUse>) {
        res.getOutputContent()?.let { it ->
            delegate?.onSuccess(it)
            return
        } ?: delegate?.onError(NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.getHttpStatusCode(),handlerErrorLabelName))

    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            val errorString = error?.errorString
            if (errorString != null) {
                val errorMessage = JSONObject(errorString)
                val message: String = if (errorMessage.has("message")) {
                    errorMessage.getString("message")
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
                return message
            }
            // Reached when the error or its errorString is null.
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }
}
