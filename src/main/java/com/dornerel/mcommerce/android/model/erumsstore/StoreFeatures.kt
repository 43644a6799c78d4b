/*
 * Gson model of a store's feature flags; each flag is nullable, so a missing key reads as null,
 * not false.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class StoreFeatures(
    @SerializedName("isErumStore")
    val isErumStore: Boolean? = null,
    @SerializedName("isGuestCartEnabled")
    val isGuestCartEnabled: Boolean? = null,
    @SerializedName("isMFC")
    val isMFC: Boolean? = null
)
