/*
 * Gson-mapped pickup option text: name, type, slots header and up to four instruction lines, with
 * every field nullable and defaulting to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike PickUpFeature and PickupConfig, this class is not Serializable, and the instruction line
 * count arrives as a String, so it must be parsed before any numeric use.
 */
data class PickUpModel(@SerializedName("pickupname") val pickupname: String? = null,
                            @SerializedName("pickuptype") val pickuptype: String? = null,
                            @SerializedName("slotsheader") val slotsheader: String? = null,
                            @SerializedName("instructionlinescount") val instructionlinescount: String? = null,
                            @SerializedName("instructionline1") val instructionline1: String? = null,
                            @SerializedName("instructionline2") val instructionline2: String? = null,
                            @SerializedName("instructionline3") val instructionline3: String? = null,
                            @SerializedName("instructionline4") val instructionline4: String? = null) {
}
