/*
 * Gson model that pairs a customer id with that customer's order counts, read from the key
 * "OrderSummary".
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderCountResponse(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("OrderSummary")
    val orderSummary: OrderCountSummary? = null
)
