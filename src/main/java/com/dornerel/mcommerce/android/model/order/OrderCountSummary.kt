/*
 * Counts of created and cancelled orders. Each count stays null when its key is absent from the
 * JSON.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class OrderCountSummary(
    @SerializedName("createdOrders")
    val createdOrders: Int? = null,
    @SerializedName("cancelledOrders")
    val cancelledOrders: Int? = null
)
