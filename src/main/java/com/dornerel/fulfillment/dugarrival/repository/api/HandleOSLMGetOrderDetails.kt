/*
 * Fetches OSLM order details by POSTing the order id and fulfillment order id as JSON to a fixed
 * endpoint. Headers and error handling come from OSLMHandlerBase, so this class supplies only the
 * endpoint, method, body and DugArrivalResponse as the response type.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.GetOSLMOrderRequest

class HandleOSLMGetOrderDetails(private val orderId: String?,
                                private val fulfillmentOrderId: String?,
                                private val networkConfig: NetworkConfig<Parcelable>,
                                suspendedDelegate: SuspendedDelegate<DugArrivalResponse>
) : OSLMHandlerBase<DugArrivalResponse>(networkConfig, suspendedDelegate) {

    override fun getEndPoint() = END_POINT

    override fun getResponseType(): Class<DugArrivalResponse> {
        return DugArrivalResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String {
        // Either id may be null, and Gson leaves null fields out by default, so the body then
        // lacks that field.
        val getOslmOrderRequest = GetOSLMOrderRequest(orderId, fulfillmentOrderId)
        return Gson().toJson(getOslmOrderRequest)
    }
}

private const val END_POINT = "/abs/api/v2/order/details"
