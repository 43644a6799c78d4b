/*
 * Requests the latest order status details through the OSS base handler. The path is built from an
 * optional customer id and an optional order id.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails

class HandleGetLastCustomerEvent(
    delegate: Delegate<OrderStatusDetails?>?,
    var customerId: String?,
    var orderId: String? = null
) : OSSHandlerBase<OrderStatusDetails>(delegate) {

    /**
     * Both ids are vars read at call time. Example: customerId "c1" with no orderId gives
     * "/customer/c1/channel/mobile", and with neither id the path is "/channel/mobile".
     */
    override fun getEndPoint(): String {
        var endpoint = ""
        customerId?.let {
            endpoint += "/customer/$it"
        }
        orderId?.let {
            endpoint += "/order/$it"
        }
        return endpoint + "/channel/mobile"
    }

    override fun getResponseType(): Class<OrderStatusDetails> {
        return OrderStatusDetails::class.java
    }
}
