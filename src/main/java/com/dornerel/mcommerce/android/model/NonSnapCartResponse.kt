/*
 * Carries one cart response: its id, the list of non-SNAP order items and an order summary, each
 * read from its JSON key and null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import com.dornerel.mcommerce.android.model.order.OrderItems

data class NonSnapCartResponse(@SerializedName("cartId") val cartId:String? = null,
                               @SerializedName("nonSnapCartItemsList") val nonSnapCartItemsList:List<OrderItems>? = null,
                               @SerializedName("orderSummary") val orderSummary:OrderSummary? = null)
