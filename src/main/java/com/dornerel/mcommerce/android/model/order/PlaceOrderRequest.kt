/*
 * Request body for placing an order, which Gson serializes under the listed JSON keys.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/**
 * This class is not Serializable, unlike Payments. With Gson's default settings, null properties
 * are left out of the JSON.
 */
data class PlaceOrderRequest(
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("affiliate") val affiliate: ButtonMerchantRequest? = null,
    @SerializedName("cartId") val cartId: String? = null,
    @SerializedName("payments") val payments: List<Payments>? = null,
    @SerializedName("versionNumber") val versionNumber: Int? = null,
    @SerializedName("wheelchairAccessible") val wheelchairAccessible: Boolean? = null
)
