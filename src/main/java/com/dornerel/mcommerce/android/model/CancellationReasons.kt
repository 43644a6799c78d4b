/*
 * Holds an ack code, defaulting to 0, and a nullable list of reasons.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CancellationReasons(
    @SerializedName("ack")
    val ack:Int?=0,

    @SerializedName("Data")
    val data:List<ReasonItem>?=null
)
