package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * The deal a catalog product is on: its type, description, text and end date.
 */
data class Promotion(
    @SerializedName("promoType")
    val promoType: String? = null,
    @SerializedName("promoDescription")
    val promoDescription: String? = null,
    @SerializedName("promoEndDate")
    val promoEndDate: String? = null,
    @SerializedName("promoText")
    val promoText: String? = null
)
