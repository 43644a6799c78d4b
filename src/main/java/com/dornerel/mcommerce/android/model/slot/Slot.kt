/*
 * Gson maps slot data onto these fields: a list of slot details, a display header, last pickup
 * times and three availability blocks.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.DisplayHeader
import java.io.Serializable

/**
 * Every property defaults to null, so Gson or a Kotlin caller may leave any field out. Java
 * serialization of a Slot also needs its non-null SlotDetails, DisplayHeader and
 * DeliveryWindowAvailability values to be serializable.
 */
data class Slot(
    @SerializedName(value = "slots")
    val slots: List<SlotDetails>? = null,

    @SerializedName(value = "displayHeader")
    val displayHeader: DisplayHeader? = null,

    @SerializedName(value = "displayLastPickupTime")
    val displayLastPickupTime: String? = null,

    @SerializedName(value = "lastPickupTime")
    val lastPickupTime: String? = null,

    @SerializedName(value = "attendedSlotAvailability")
    val attendedSlotAvailability: DeliveryWindowAvailability? = null,

    @SerializedName(value = "unattendedSlotAvailability")
    val unattendedSlotAvailability: DeliveryWindowAvailability? = null,

    @SerializedName(value = "slotAvailability")
    val slotAvailability: DeliveryWindowAvailability? = null
) : Serializable
