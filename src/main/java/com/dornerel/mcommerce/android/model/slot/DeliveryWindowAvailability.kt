/*
 * Flags which delivery window lengths are available.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys 1hr, 2hr and 4hr become named Boolean properties, and Serializable allows Java
 * serialization.
 */
data class DeliveryWindowAvailability (
    @SerializedName("1hr") val oneHour : Boolean? = null,
    @SerializedName("2hr") val twoHour : Boolean? = null,
    @SerializedName("4hr") val fourHour : Boolean? = null
) : Serializable
