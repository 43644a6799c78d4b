/*
 * Gson model for an order cancellation reply, holding the order id and the server message; both
 * are optional.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderCancellationResponse(
    @SerializedName("orderId")
    val orderId: Int? = null,
    @SerializedName("message")
    val messageOrderCancellation: String? = null
)
