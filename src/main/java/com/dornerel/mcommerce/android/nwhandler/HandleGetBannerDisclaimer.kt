/*
 * Loads the banner disclaimer document as JSON from a fixed path under the disclaimer base URL in
 * Settings. A parsed BannerDisclaimer goes to onSuccess. A missing result goes to onError as a
 * JSON parse error with the HTTP status code. Every API error gets the same service-problem
 * message, whatever its content.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.BannerDisclaimer
import com.dornerel.mcommerce.android.util.Settings

class HandleGetBannerDisclaimer(
    val delegate: Delegate<BannerDisclaimer>? = null
) : NWHandlerBaseNetworkModule<BannerDisclaimer>(delegate) {

    init {
        super.isExpectingAck = false
    }

    override fun getUrl(): String  {
        // The fixed path is added after the configured base URL, so that URL must not end in a
        // slash if a double slash is to be avoided.
        return Settings.getBannerDisclaimerUrl() + END_POINT
    }

    override fun getResponseType(): Class<BannerDisclaimer> = BannerDisclaimer::class.java

    override fun returnResult(res: BaseNetworkResult<BannerDisclaimer>) {
        when (res.outputContent) {
            null -> delegate?.onError(NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, this.handlerErrorLabelName))
            else -> delegate?.onSuccess(res.outputContent)
        }
    }

    /**
     * The error body is never read here.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
}

private const val END_POINT = "/content/dam/data/mobile/edfeeds/appdisclaimer.json"
