/*
 * Wraps past purchases read from the "purchases" key; null when absent.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.PurchaseItem

data class PurchaseHistoryResponse(
    @SerializedName("purchases") val purchases: List<PurchaseItem>? = null
)
