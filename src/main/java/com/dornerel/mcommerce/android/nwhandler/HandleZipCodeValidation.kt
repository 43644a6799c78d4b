/*
 * Sends a zip code to the store resolver endpoint and hands the parsed ZipCodeValidationResponse
 * to a delegate. The base module builds the request from this subclass's URL, query parameters,
 * headers and response type. It then routes a parsed body through returnResult and a server
 * failure through getAPIErrorMessage. The zip code given at construction is sent unchanged as the
 * only added query parameter. The base URL and subscription key are read from the current server
 * environment each time they are asked for.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

class HandleZipCodeValidation(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponse>?,
    private val zipcode: String
) :
    NWHandlerBaseNetworkModule<ZipCodeValidationResponse>(delegate) {

    /*Find store API's response type ZipCodeValidationResponse.kt*/
    override fun getResponseType() = ZipCodeValidationResponse::class.java

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // An empty base list is replaced by a new mutable list before the zip code pair is
        // appended; a non-empty one is extended in place.
        var queryParams = super.getQueryParameters().let {
            if (it.isEmpty()) {
                mutableListOf()
            } else {
                it
            }
        } as MutableList<Pair<String, String>>
        queryParams.add(Pair(ZIP_CODE, zipcode))
        return queryParams
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Both headers are appended after whatever the base module supplies, client id first and
        // then the subscription key.
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        headers.add((Pair(X_SWY_CLIENT_ID, X_SWY_CLIENT_ID_AND)))
        headers.add(
            Pair(
                OCP_APIM_SUBSCIPTION_KEY,
                Settings.getServerEnv().aemEnv.subscriptionKey
            )
        )
        return headers
    }

    /*passes the parsed ZipCodeValidationResponse to the delegate, or a parse error when there is none*/
    override fun returnResult(res: BaseNetworkResult<ZipCodeValidationResponse>) {
        // When delegate is null neither callback runs, because both calls go through a safe call.
        res.outputContent?.let {
            delegate?.onSuccess(it)
        }
            ?: delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, handlerErrorLabelName
                )
            )
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        /*This function is used to parse the API error message. In this API, error message format is different so a
          custom handling is given on that
         */
        return try {
            // A null error or a null error body skips parsing and yields the ERROR_JSON_PARSE
            // message.
            if (error != null && error.errorString != null) {
                error.run {
                    // A body that is not a JSON object throws here, and the catch below reports it
                    // and returns the ERROR_JSON_PARSE message.
                    val jsonObject = JSONObject(errorString!!)
                    // For example, {"errorMessage":"Invalid zip"} yields Invalid zip, while a body
                    // without that key yields the HTTP status as text, such as 400.
                    if (jsonObject.has("errorMessage")) {
                        jsonObject.getString("errorMessage")
                    } else {
                        "${httpStatus}"
                    }
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /*Url for find zipcode to shop type API*/
    override fun getUrl(): String {
        // The endpoint path is appended directly to xapiBaseUrl, with no separator added.
        return Settings.getServerEnv().aemEnv.xapiBaseUrl + END_POINT
    }

    companion object {
        private const val END_POINT = "/storeresolver/zipcodetoecom"
        private const val ZIP_CODE = "zipcode"
        private const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        private const val X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }
}
