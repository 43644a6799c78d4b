/*
 * Requests a Bringg token. The overrides give FulfilmentHandlerBase an address built from the base
 * URL, service id and two uuids, a POST method, a JSON body holding the user id, a JSON content
 * type and BringgTokenResponse as the expected response type. Unlike the OSLM handlers, it passes
 * null rather than its networkConfig to the base. Error bodies are read as OSLMError and reported
 * to the suspended delegate as a NetworkErrorWrapper.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.api.FulfilmentHandlerBase
import com.dornerel.fulfillment.dugarrival.model.BringgTokenRequest
import com.dornerel.fulfillment.dugarrival.model.BringgTokenResponse
import com.dornerel.fulfillment.dugarrival.model.OSLMError

class HandleBringgGetToken (
    private val uuid1: String?,
    private val uuid2: String?,
    private val serviceId: String?,
    private val baseUrl: String?,
    private val userId: String?,
    private val networkConfig: NetworkConfig<Parcelable>?,
    private val suspendedDelegate: SuspendedDelegate<BringgTokenResponse>

): FulfilmentHandlerBase<BringgTokenResponse>(null,suspendedDelegate) {

    /**
     * Empty because the full address is produced by getUrl instead.
     */
    override fun getEndPoint() = ""

    override fun getUrl(): String {
        // The parts are joined with slashes: base "base/", service "s" and uuids "a" and "b" give
        // "base/s/a/b/". A null part becomes the text "null".
        return  baseUrl + serviceId + "/" + uuid1 + "/" + uuid2 + "/"
    }

    override fun getResponseType(): Class<BringgTokenResponse> {
        return BringgTokenResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String {
        val bringgTokenRequest = BringgTokenRequest(userId)
        return Gson().toJson(bringgTokenRequest)
    }

    override fun getHeaders(): ArrayList<Pair<String, String>> {
        val headers = ArrayList(super.getHeaders())
        // Appended to a copy of the base headers because the body from getRequestData is JSON.
        headers.add(Pair("Content-Type", "application/json"))
        return headers
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val errorStr = Gson().fromJson(error.errorString, OSLMError::class.java)
            suspendedDelegate.onError(
                NetworkErrorWrapper(errorStr?.errorMessage ?: BaseNetworkError.UNKNOWN_ERROR,
                    errorStr?.errorCode ?: error.httpStatus.toString(), error.httpStatus).apply {
                    tag = getErrorLabelName()
                }
            )
        } catch (ex: JsonSyntaxException) {
            // Error body is not valid JSON: report a generic error instead
            suspendedDelegate.onError(
                NetworkErrorWrapper(ex.message,BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus, true).apply {
                    tag = getErrorLabelName()
                }
            )
        }
    }

}
