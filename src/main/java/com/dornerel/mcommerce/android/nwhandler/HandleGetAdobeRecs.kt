/*
 * Fetches product recommendations for a carousel. The URL is the xapi base URL of the current
 * server environment plus a fixed path. The query carries the store, the mbox value, an empty
 * category and the host, and adds a third-party id and a product count only when they are given. A
 * subscription key header is added to the common headers. A parsed result goes to the delegate's
 * onSuccess and a missing one to onError. Error text is taken from the "message" field of a JSON
 * error body when there is one.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.carousel.AdobeRecsResponse
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

class HandleGetAdobeRecs(
    private val delegate: Delegate<AdobeRecsResponse>? = null,
    private val mBox: String,
    private val storeId: String,
    private val thirdPartyId: String? = null,
    private val limit: Int? = null
) : NWHandlerBaseNetworkModule<AdobeRecsResponse>(delegate) {

    init {
        // Both flags are set during construction, so they already hold when the request is built.
        super.isExpectingAck = false
        super.useZipForGuest = false
    }

    override fun getUrl(): String = Settings.getServerEnv().aemEnv.xapiBaseUrl + END_POINT

    override fun getResponseType(): Class<AdobeRecsResponse> = AdobeRecsResponse::class.java

    override fun getQueryParameters() = ArrayList<Pair<String, String>>(super.getQueryParameters()).apply {
        add(Pair(STORE_ID, storeId))
        add(Pair(M_BOX, mBox))
        // entity.categoryId is always sent, with an empty value.
        add(Pair("entity.categoryId", ""))
        add(Pair(HOST, Settings.getServerEnv().aemEnv.host))
        thirdPartyId?.let {
            add(Pair(THIRD_PARTY_ID, thirdPartyId))
        }
        limit?.let {
            // For example, a limit of 12 adds numberOfProducts=12. A null limit leaves the
            // parameter out, and a null thirdPartyId likewise leaves out thirdPartyId.
            add(Pair(NUMBER_OF_PRODUCTS, it.toString()))
        }
    }

    /**
     * toMutableList makes a copy, so adding the key does not change the list returned by
     * commonHeaders.
     */
    override fun getHeaders(): List<Pair<String, String>> = NWHandlerBaseNetworkModule.commonHeaders().toMutableList().apply {
         add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().aemEnv.subscriptionKey))
    }

    override fun returnResult(res: BaseNetworkResult<AdobeRecsResponse>) {
        when (res.outputContent) {
            // No parsed content is reported as a JSON parse error that carries the HTTP status
            // code.
            null -> delegate?.onError(NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, this.handlerErrorLabelName))
            else -> delegate?.onSuccess(res.outputContent)
        }
    }

    /**
     * Three outcomes: a JSON body with "message" returns that text, and a JSON body without it
     * returns the service-problem message. A null error or a body that is not valid JSON falls
     * through to the parse-error message, and an exception is passed to reportError first.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            val errorString = error?.errorString
            if (errorString != null) {
                val jsonError = JSONObject(errorString)
                return if (jsonError.has("message")) {
                    jsonError.getString("message")
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            }
        } catch (e: Exception) { reportError(e)
        }
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    }
}

/**
 * These constants are private to this file, so END_POINT here does not clash with the END_POINT in
 * other handler files.
 */
private const val END_POINT = "/pdreco/carousel"
private const val M_BOX = "mbox"
private const val THIRD_PARTY_ID = "thirdPartyId"
private const val STORE_ID = "storeId"
private const val HOST = "host"
private const val NUMBER_OF_PRODUCTS = "numberOfProducts"
