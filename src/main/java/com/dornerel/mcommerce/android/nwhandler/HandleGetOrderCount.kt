/*
 * Fetches a customer's order summary from the OSCO environment, using a full URL rather than an
 * endpoint path. It sends the common headers plus the environment's own headers. A response counts
 * as valid only when orderSummary is present. Error bodies are read for "errorMessage" and
 * "errorCode", with fallbacks to fixed JSON-parse values or to the HTTP status. Parsed content
 * goes straight to the delegate, and missing content is reported as a parse error.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

/**
 * The %s placeholder is filled with customerId by String.format in getUrl.
 */
private const val END_POINT_ORDER_COUNT = "/ordersummary/customer/%s"

class HandleGetOrderCount(
    val delegate: Delegate<OrderCountResponse?>?,
    private val customerId: String
) : NWHandlerBaseNetworkModule<OrderCountResponse>(delegate) {
    override fun getResponseType(): Class<OrderCountResponse> {
        return OrderCountResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<OrderCountResponse>) {
        // Null content becomes a JSON-parse error that carries the HTTP status. Nothing is called
        // when delegate is null.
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

    override fun getHeaders(): List<Pair<String, String>> {
        // The common headers come first and the OSCO headers are appended after them. Duplicate
        // names are kept.
        val headers = ArrayList(commonHeaders()).apply {
            addAll(Settings.getServerEnv().oscoEnv.headers)
        }

        return headers
    }

    override fun isValidResponse(response: OrderCountResponse?): Boolean {
        return response != null && response.orderSummary != null
    }

    override fun getUrl(): String {
        // Example: customerId "42" appends "/ordersummary/customer/42" to the configured OSCO url.
        return Settings.getServerEnv().oscoEnv.url + String.format(
            END_POINT_ORDER_COUNT,
            customerId
        )
    }

    /**
     * This service reports its text under "errorMessage". A body without that field gives the
     * service-problem text, and malformed JSON is reported and mapped to the JSON-parse text.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            if (error != null &&
                error.errorString != null
            ) {
                val json = JSONObject(error.errorString!!)
                if (json.has("errorMessage")) {
                    json.getString("errorMessage")
                } else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Example: {"errorCode":"E1"} gives "E1". JSON without that field falls back to the HTTP
     * status, so 404 becomes "404". A null error, or a failure to parse, gives the JSON-parse
     * code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return try {
            if (error != null &&
                error.errorString != null
            ) {
                val json = JSONObject(error.errorString!!)
                if (json.has("errorCode")) {
                    json.getString("errorCode")
                } else error.httpStatus.toString()
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
