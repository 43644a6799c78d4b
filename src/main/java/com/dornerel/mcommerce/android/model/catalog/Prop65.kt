package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * The product's Prop 65 warning: its type code, its text and whether the warning icon is
 * required.
 */
data class Prop65(
    @SerializedName("prop65WarningTypeCD")
    val prop65WarningTypeCD: String? = null,
    @SerializedName("prop65WarningText")
    val prop65WarningText: String? = null,
    @SerializedName("prop65WarningIconRequired")
    val prop65WarningIconRequired: Boolean? = null
)
