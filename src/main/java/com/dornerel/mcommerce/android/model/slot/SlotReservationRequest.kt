/*
 * Request body for reserving a slot, written to JSON by Gson under the keys given in
 * @SerializedName.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * versionNumber and itemCount are typed as String, so they go out as JSON strings, not numbers.
 */
data class SlotReservationRequest(
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("versionNumber")
    val versionNumber: String? = null,
    @SerializedName("itemCount")
    val itemCount: String? = null
)
