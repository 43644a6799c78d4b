/*
 * Holds an order, its summary and a Boolean flag as Gson reads them; any absent JSON key leaves
 * its field null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RescheduleOrderDetails(
    @SerializedName("order")
    val order: Order? = null,
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary? = null,
    @SerializedName("isWYSIWYGEnabled")
    val isWYSIWYGEnabled: Boolean? = null
): Serializable
