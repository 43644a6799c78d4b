/*
 * Requests the customer's order summary list from the version 2 orders service. A response without
 * an order count is rejected.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse

class HandleGetOrderHistory(
    delegate: Delegate<OrderHistoryResponse?>?
) : ErumsHandlerBase<OrderHistoryResponse>(delegate) {
    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getResponseType(): Class<OrderHistoryResponse> {
        return OrderHistoryResponse::class.java
    }

    override fun getEndPoint(): String {
        return "/orders/summary"
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    override fun isValidResponse(response: OrderHistoryResponse?): Boolean {
        // Only orderCount is checked, so any other field of the response may still be null.
        return response != null && response.orderCount != null
    }
}
