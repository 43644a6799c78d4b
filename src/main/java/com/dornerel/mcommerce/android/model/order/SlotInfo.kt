/*
 * Carries one slot's details as Gson reads them, with each field nullable and left null when its
 * JSON key is missing.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Times and timestamps stay raw strings, with no parsing or format check here, so callers must
 * parse them. deliveryCharge is the only numeric field, and deliveryFeeWaived is kept apart from
 * it.
 */
data class SlotInfo(
    @SerializedName("deliveryFeeWaived")
    val deliveryFeeWaived: Boolean? = null,
    @SerializedName("slotType")
    val slotType: String? = null,
    @SerializedName("displayStartTS")
    val displayStartTS: String? = null,
    @SerializedName("editingCutoffDate")
    val editingCutoffDate: String? = null,
    @SerializedName("deliveryCharge")
    val deliveryCharge: Double? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
    @SerializedName("slotExpiryTS")
    val slotExpiryTS: String? = null,
    @SerializedName("displayEndTS")
    val displayEndTS: String? = null,
    @SerializedName("displayExpiryTS")
    val displayExpiryTS: String? = null,
    @SerializedName("slotPlan")
    val slotPlan: String? = null
) : Serializable
