/*
 * Gson model for a tax total and its itemized key-value breakdown.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null total means the key was absent or null, which differs from an explicit 0.0.
 */
data class Tax (

    @SerializedName("total")
    val total : Double?=null,

    @SerializedName("details")
    val details : List<KeyValuePair>? = null
) : Serializable
