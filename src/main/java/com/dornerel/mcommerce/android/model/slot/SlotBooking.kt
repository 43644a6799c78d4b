/*
 * Gson maps a booking record onto these fields, linking a slot, store and cart with an expiry
 * time; all fields are nullable and default to null.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

data class SlotBooking(
    @SerializedName("slotId")
    val slotId: String? = null,

    @SerializedName("storeId")
    val storeId: String? = null,

    @SerializedName("cartId")
    val cartId: String? = null,

    @SerializedName("expiryTime")
    val expiryTime: String? = null
)
