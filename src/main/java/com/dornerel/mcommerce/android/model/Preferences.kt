/*
 * Gson-mapped preference record with enrolment and renewal flags, category codes, an offer, option
 * choices, time periods and plain value and type strings; every field defaults to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this class is Serializable, serializing it also serializes the nested Offers, OptChoices
 * and EffectiveTimePeriods objects, so those types must support Java serialization too.
 */
data class Preferences(@SerializedName("autoEnroll") val autoEnroll: Boolean? = null,
                       @SerializedName("autoRenew") val autoRenew: Boolean? = null,
                       @SerializedName("categoryCode") val categoryCode: String? = null,
                       @SerializedName("effectiveTimePeriods") val effectiveTimePeriods: ArrayList<EffectiveTimePeriods>? = null,
                       @SerializedName("offer") val offer: Offers? = null,
                       @SerializedName("optChoices") val optChoices: ArrayList<OptChoices>? = null,
                       @SerializedName("serviceType") val serviceType: String? = null,
                       @SerializedName("subCategoryCode") val subCategoryCode: String? = null,
                       @SerializedName("value") val value: String? = null,
                       @SerializedName("type") val type: String? = null) : Serializable
