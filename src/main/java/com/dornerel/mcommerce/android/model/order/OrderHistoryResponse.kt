/*
 * Gson model for order history: a count plus lists of past and current orders, each element an
 * OrderDetails. Any missing key leaves its field null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderHistoryResponse(
    @SerializedName("orderCount")
    val orderCount: Int? = null,
    @SerializedName("pastOrders")
    val pastOrders: List<OrderDetails>? = null,
    @SerializedName("currentOrders")
    val currentOrders: List<OrderDetails>? = null
)
