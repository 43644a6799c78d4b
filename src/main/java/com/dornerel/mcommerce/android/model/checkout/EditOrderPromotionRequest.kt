/*
 * Gson-mapped payload that carries a list of promotion code strings for an order, identified by
 * orderId, slotId and version.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Unless a caller overrides them, dropInvalidPromoCodes defaults to true and version to 0.
 */
data class EditOrderPromotionRequest(
    @SerializedName("dropInvalidPromoCodes")
    val dropInvalidPromoCodes: Boolean? = true,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("promotions")
    val promotions: List<String>? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("version")
    val version: Int? = 0
)
