/*
 * Carries nullable feature flags decoded by Gson, each bound to its short JSON key exactly as
 * written.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

/**
 * Each flag is Boolean?, so callers must handle null, meaning the key was absent, apart from
 * false.
 */
data class Features(

    @field:SerializedName("oa")
    val oa: Boolean? = null,

    @field:SerializedName("ad")
    val ad: Boolean? = null,

    @field:SerializedName("oakp")
    val oakp: Boolean? = null,

    @field:SerializedName("oasso")
    val oasso: Boolean? = null,

    @field:SerializedName("isDeliverySupported")
    val isDeliverySupported: Boolean? = null,

    @field:SerializedName("er")
    val er: Boolean? = null,

    @field:SerializedName("oaje")
    val oaje: Boolean? = null,
)
