/*
 * One pickup configuration entry read by Gson; it is Serializable so that a PickUpFeature holding
 * a list of these can be serialized.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PickupConfig(
    @SerializedName("id") val id: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("locationType") val locationType: String? = null,
    @SerializedName("name") val name: String? = null
) : Serializable
