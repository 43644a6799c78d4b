/*
 * Sends a dug-arrival status update by POSTing the caller's DugArrivalStatusUpdateRequest,
 * serialized as-is with Gson, to a fixed mobile events endpoint. DugArrivalStatusUpdateResponse is
 * the expected response type, and headers and error handling come from OSLMHandlerBase.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse

class HandleOSLMUpdateOrderStatus(
    private val dugArrivalStatusUpdateRequest: DugArrivalStatusUpdateRequest?,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<DugArrivalStatusUpdateResponse>
) : OSLMHandlerBase<DugArrivalStatusUpdateResponse>(networkConfig, suspendedDelegate){

    override fun getEndPoint() = END_POINT

    override fun getResponseType(): Class<DugArrivalStatusUpdateResponse> {
        return DugArrivalStatusUpdateResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String {
        // If the request is null, Gson produces the JSON text "null" as the body.
        return Gson().toJson(dugArrivalStatusUpdateRequest)
    }

}

/**
 * This constant is file-private, so it does not clash with the END_POINT of the same name in
 * HandleOSLMGetOrderDetails.
 */
private const val END_POINT = "/arrival/api/v1/event/mobileevents"
