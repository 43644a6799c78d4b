/*
 * Gson-mapped pickup settings holding PickupConfig entries, location strings and two email lists;
 * any list stays null when its JSON key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PickUpFeature(
    @SerializedName("pickupConfig") val pickupConfig: List<PickupConfig>? = null,
    @SerializedName("pickupLocations") val pickupLocations: List<String>? = null,
    @SerializedName("emailGroup1") val emailGroup1: List<String>? = null,
    @SerializedName("emailGroup2") val emailGroup2: List<String>? = null
) : Serializable
