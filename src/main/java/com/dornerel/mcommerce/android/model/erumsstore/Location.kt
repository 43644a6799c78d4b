/*
 * Gson model of a store's position, holding separate "x" and "y" values, a coordinates list and a
 * type string.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("x")
    val X: Double? = null,
    @SerializedName("coordinates")
    val coordinates: List<Double?>? = null,
    @SerializedName("y")
    val Y: Double? = null,
    @SerializedName("type")
    val type: String? = null
)
