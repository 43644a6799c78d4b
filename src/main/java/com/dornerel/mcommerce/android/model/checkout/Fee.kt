/*
 * Gson-mapped, Java-serializable fee amounts; every field is nullable and defaults to null, so
 * missing JSON keys stay null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Fee(
    @SerializedName("actualFee")
    val actualFee: Double? = null,
    @SerializedName("feeWaived")
    val feeWaived: Boolean? = null,
    @SerializedName("currentFee")
    val currentFee: Double? = null
) : Serializable
