/*
 * Holds delivery slot data mapped by Gson: the available slots, both as a list of maps and as one
 * map, plus the reserved slot, a promo-expiry flag and an order summary.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON stays null and callers must check
 * each field.
 */
data class Slots(
    @SerializedName("availableSlots") val availableSlots: List<Map<String, Slot>>? = null,
    @SerializedName("availableSlotsMap") val availableSlotsMap: Map<String, Slot>? = null,
    @SerializedName("reservedSlot") val reservedSlot: SlotDetails? = null,
    @SerializedName("hasItemsWithPromoExpiry") val hasItemsWithPromoExpiry: Boolean? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null
) : Serializable
