/*
 * Request payload carrying an order id and a fulfilment order id, both nullable.
 */
package com.dornerel.fulfillment.dugarrival.model

data class GetOSLMOrderRequest(
    val orderId: String?,
    val fulfilmentOrderId: String?
)
