/*
 * Sends a PdxRequest, serialized with Gson, as the body of a POST to the immunization form
 * endpoint through PharmacyHandlerBase, and expects a PdxResponse. On failure the base error
 * handling runs first. The error is then wrapped with its text, its HTTP status as text and as a
 * number, and the handler's error label, and sent to the delegate's onError.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.PdxRequest
import com.dornerel.pharmacy.model.PdxResponse

class HandlePdxData(
    private val nwConfig: NetworkConfig<Parcelable>,
    private val requestBody: PdxRequest,
    private val suspendedDelegate: SuspendedDelegate<PdxResponse>
) :
    PharmacyHandlerBase<PdxResponse>(nwConfig, suspendedDelegate) {

    override fun getEndPoint() = "/immunizationform"

    override fun getResponseType(): Class<PdxResponse> = PdxResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * A new Gson instance serializes the request each time the body is asked for.
     */
    override fun getRequestData(): String {
        return Gson().toJson(requestBody)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
        // The status goes in twice, once as text and once as the number, so a 500 becomes "500"
        // and 500.
        val err = NetworkErrorWrapper(
            error.errorString, error.httpStatus.toString(), error.httpStatus
        ).apply {
            tag = getErrorLabelName()
        }
        suspendedDelegate.onError(err)
    }
}
