/*
 * Loads terms of use content from a fixed content path on the terms of use host and hands it to
 * the delegate as TermsOfUseResponse. Acknowledgement expectation is switched off at construction.
 * A parsed body goes to onSuccess, and a missing one becomes a JSON parse NetworkError that
 * carries the HTTP status. Error bodies are searched for a "message" field.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.util.Settings

import org.json.JSONObject

private const val END_POINT= "/content/experience-fragments/www/termsofuse/termsofuse-mob/jcr:content/root/responsivegrid/termsofusemob.model.json"

class HandleGetTermsOfUse(val delegate: NWHandlerBaseNetworkModule.Delegate<TermsOfUseResponse>? = null): NWHandlerBaseNetworkModule<TermsOfUseResponse>(delegate as ExternalNWDelegate?) {
    init {
        super.isExpectingAck = false
    }


    override fun getUrl(): String {
        return Settings.getTermsOfUseURL()+ END_POINT
    }

    override fun getResponseType(): Class<TermsOfUseResponse> {
        return  TermsOfUseResponse::class.java
    }
    override fun returnResult(res: BaseNetworkResult<TermsOfUseResponse>) {
        // Because of this return, the elvis branch runs only when the output content is null,
        // whatever onSuccess evaluates to; with a null delegate neither callback fires.
        res.getOutputContent()?.let { it ->
            delegate?.onSuccess(it)
            return
        } ?: delegate?.onError(NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.getHttpStatusCode(),handlerErrorLabelName))
    }

    /**
     * For example, {"message":"Down"} gives "Down" and {} gives the service problem text. A null
     * error gives the JSON parse text. A body that is not a JSON object throws, is reported, and
     * also gives the JSON parse text.
     */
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
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }
}
