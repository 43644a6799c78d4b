/*
 * Deletes the pending edits of an order with an HTTP DELETE to /orders/{orderId}/edits. The call
 * goes to the order service on API version 2, and the reply is read as OrderCancellationResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse

/**
 * Handler Name : HandleDeleteOrderUpdateV2
 * Requirement  : This handler is used to delete the edit order from backend
 * **/
class HandleDeleteOrderUpdateV2(
    delegate: Delegate<OrderCancellationResponse>? = null,
    private val orderId: String
) : ErumsHandlerBase<OrderCancellationResponse>(delegate){

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getEndPoint(): String {
        return "/orders/$orderId/edits"
    }

    override fun getResponseType() = OrderCancellationResponse::class.java

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun isValidResponse(response: OrderCancellationResponse?): Boolean {
        // A null response yields null through the safe call, so it fails the check just as a
        // missing orderId does.
        return response?.orderId != null
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }
}
