/*
 * Looks up pickup stores near a zip code within a fixed radius, adding environment-specific
 * headers to the common ones. On failure it parses the error body as a locator response to pick a
 * message and a code. A 404 with zero results is mapped to a no-stores marker.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "api/services/locator/store/pickup"

/**
 * The radius is sent as a string query value, and every request uses 50.
 */
private const val DEFAULT_RADIUS = "50"

private const val ZIP_CODE_QUERY_PARAM = "zipcode"

private const val RADIUS_QUERY_PARAM = "radius"

class HandleSLocDugStoreLocator(delegate: Delegate<SLocDugStoreLocatorResponse>?, private val zipCode: String)
    : SLOCHandlerBase<SLocDugStoreLocatorResponse>(delegate) {
    override fun getResponseType() = SLocDugStoreLocatorResponse::class.java

    override fun getHeaders()=commonHeaders() + Settings.getServerEnv().sLocEnv.headers

    /**
     * This replaces the base query parameters instead of extending them. For example, zip "12345"
     * gives zipcode=12345 and radius=50.
     */
    override fun getQueryParameters()= listOf(ZIP_CODE_QUERY_PARAM to zipCode,RADIUS_QUERY_PARAM to DEFAULT_RADIUS)

    /**
     * A 404 whose body has resultCount 0 yields "NO_STORES_FOUND". Otherwise the result is the
     * first error's message, or the service-problem message when there is none. Any exception
     * while parsing or reading the body returns the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?)= try {
         getResponseFromJson(error?.errorString?:"").let { response ->
            when (error?.httpStatus) {
                404 -> if (response.resultCount == 0) "NO_STORES_FOUND"
                else
                    response.errors?.firstOrNull()?.message ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                else -> response.errors?.firstOrNull()?.message ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        }
    } catch (e:Exception){
        NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    }

    /**
     * This follows the same 404 rule as the message. Otherwise it returns the first error's code,
     * or the HTTP status as text, such as "500". A failure returns the JSON-parse code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?)=try {
        getResponseFromJson(error?.errorString?:"").let { response ->
            when (error?.httpStatus) {
                404 -> if (response.resultCount == 0) "NO_STORES_FOUND"
                else
                    response.errors?.firstOrNull()?.code ?: error.httpStatus.toString()
                else -> response.errors?.firstOrNull()?.code ?: error?.httpStatus.toString()
            }
        }
    }catch (e : java.lang.Exception){
        NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
    }


    private fun getResponseFromJson(jsonString: String) = Gson().fromJson(jsonString, SLocDugStoreLocatorResponse::class.java)

    override fun isValidResponse(response: SLocDugStoreLocatorResponse?) = response?.stores != null

    override fun getEndPoint() = END_POINT
}
