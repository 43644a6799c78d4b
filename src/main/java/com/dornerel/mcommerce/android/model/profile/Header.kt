/*
 * Gson-mapped header giving an aggregate's id and type plus a timestamp kept as a raw string.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("aggregateId")
    val aggregateId: String? = null,
    @SerializedName("aggregateType")
    val aggregateType: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null
)
