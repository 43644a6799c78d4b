/*
 * Describes slot availability as a list of slot maps plus pickup and platform flags.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.PickUpFeature

/**
 * Each availableSlots entry maps a String key to a Slot, and absent keys leave properties null.
 */
data class AvailabilityForecast (
    @SerializedName("availableSlots") val availableSlots : List<Map<String, Slot>>? = null,
    @SerializedName("isPickupStore") val isPickupStore : Boolean? = null,
    @SerializedName("pickupFeature") val pickupFeature : PickUpFeature? = null,
    @SerializedName("isPromisePlatform") val isPromisePlatform : Boolean? = null
)
