/*
 * Holds an optional minimum basket size that Gson reads from the JSON key "min".
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * min stays null when the JSON leaves the key out.
 */
data class BasketSize(
    @SerializedName("min")
    val min: Int? = null
) : Serializable
