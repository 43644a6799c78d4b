/*
 * Cancels a whole order with an HTTP DELETE to /orders/{orderId} on the order service, on API
 * version 2.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse
import java.lang.reflect.Type

/**
 * Handler Name : HandleERumsCancelOrder
 * Requirement  : This handler to cancel an order .
 * **/
class HandleERumsCancelOrder(
    delegate: Delegate<OrderCancellationResponse>?,
    val orderId: String
) : ErumsHandlerBase<OrderCancellationResponse>(delegate) {

    override fun getEndPoint() = "/orders/$orderId"

    override fun getHttpMethod() = NetworkModuleHttpMethods.DELETE

    /**
     * Supplies a Gson TypeToken instead of overriding getResponseType; the anonymous subclass
     * keeps the generic type so Gson can resolve it at runtime.
     */
    override fun getTypeToken(): Type = object : TypeToken<OrderCancellationResponse>() {}.type

    override fun getService() = ORDER_SERVICES

    override fun isValidResponse(response: OrderCancellationResponse?): Boolean {
        // Any non-null body is accepted, whereas the edits-delete handler also requires an
        // orderId.
        return response != null
    }

    override fun getVersion() = Version.V2

}
