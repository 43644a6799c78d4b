/*
 * Reply to a reservation: the "slot" key fills reservedSlot, and either field may be null.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

data class SlotReservedResponse(
    @SerializedName("slot")
    val reservedSlot: SlotDetails? = null,
    @SerializedName("reservation")
    val reservation: SlotBooking? = null
)
