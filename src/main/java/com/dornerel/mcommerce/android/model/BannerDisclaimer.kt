package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The disclaimer feed: per-banner placeholder values (each map has the banner's "name" and the
 * values its texts fill in), the disclaimer texts keyed by screen location, and the pickup
 * location types.
 */
data class BannerDisclaimer(
    @SerializedName("banner")
    val banner: List<Map<String, String>?>? = null,

    @SerializedName("disclaimer")
    val disclaimer: List<Disclaimer?>? = null,

    @SerializedName("pickup")
    val pickup: List<PickUpModel>? = null
)
