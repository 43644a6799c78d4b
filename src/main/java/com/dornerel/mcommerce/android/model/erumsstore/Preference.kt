/*
 * Gson model of one preference entry, with constants naming the fulfillment values it recognizes.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class Preference(
    @SerializedName("subCategoryCode")
    val subCategoryCode: String? = null,
    @SerializedName("categoryCode")
    val categoryCode: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
) {
    companion object {
        const val METHOD = "METHOD"
        const val FULFILLMENT = "FULFILLMENT"
        const val DELIVERY = "DELIVERY"
        const val DUG = "DUG"
        const val DriveUp = "DriveUp"
    }

    /**
     * Normalizes the raw value: "DriveUp" and "DUG" both become DUG, and "DELIVERY" stays
     * DELIVERY. Any other string, including null, gives null, so callers see at most two distinct
     * results.
     */
    fun value(): String? {
        return when (value) {
            DriveUp, DUG -> DUG
            DELIVERY -> DELIVERY
            else -> null
        }
    }
}
