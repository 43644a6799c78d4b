/*
 * Wraps the SlotDetails list read from the availableSlots key.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

data class NextAvailableSlotsResponse (
    @SerializedName("availableSlots") val availableSlots : List<SlotDetails>? = null
)
