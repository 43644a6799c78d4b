/*
 * Gson-mapped result of placing an order, with a lookup of an ordered line's maximum purchase
 * quantity.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaceOrderResponse(
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary? = null,
    @SerializedName("order")
    val order: Order? = null,
    @SerializedName("wysiwygOrderSummary")
    val wysiwygOrderSummary: WysiwygOrderSummary? = null
) : Serializable {
    /**
     * Returns null for a null id, missing orders, no matching itemId or no maxPurchaseQty. find
     * uses the first match.
     */
    fun getMaxQtyByProductId(productId: String?): Int? {
        return productId?.let { pid ->
            order?.orders?.find { item ->
                item?.itemId == pid
            }?.maxPurchaseQty
        }
    }
}
