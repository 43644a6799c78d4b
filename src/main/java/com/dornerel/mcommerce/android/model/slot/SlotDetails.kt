/*
 * Holds one slot as read from JSON by Gson, with each key bound through @SerializedName so
 * properties can be renamed without changing the wire format. The timestamps, day and type fields
 * stay raw strings, and nothing here parses or checks them.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. Callers must null-check even the flags, such as reservedByCurrentUser and
 * deliveryFeeWaived, and the numeric fields. Implementing Serializable lets the whole object pass
 * through Java serialization.
 */
data class SlotDetails(
    @SerializedName("dayOfWeek")
    val dayOfWeek: String? = null,
    @SerializedName("slotStartTS")
    val slotStartTS: String? = null,
    @SerializedName("displayStartTS")
    val displayStartTS: String? = null,
    @SerializedName("displayEndTS")
    val displayEndTS: String? = null,
    @SerializedName("slotType")
    val slotType: String? = null,
    @SerializedName("reservedByCurrentUser")
    val reservedByCurrentUser: Boolean? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("maxDeliveries")
    val maxDeliveries: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("slotPlan")
    val slotPlan: String? = null,
    @SerializedName("slotEndTS")
    val slotEndTS: String? = null,
    @SerializedName("slotExpiryTS")
    val slotExpiryTS: String? = null,
    @SerializedName("expiryTime")
    val expiryTime: String? = null,
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("deliveryCharge")
    val deliveryCharge: Double? = null,
    @SerializedName("reducedDeliveryCharge")
    val reducedDeliveryCharge: Double? = null,
    @SerializedName("deliveryFeeWaived")
    val deliveryFeeWaived: Boolean? = null,
    @SerializedName("minimumBasketSize")
    val minimumBasketSize: Int? = null,
    @SerializedName("alertBasketSize")
    val alertBasketSize: Int? = null
) : Serializable
