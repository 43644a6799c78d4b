/*
 * Gson reads JSON keys "text" and "input" into these two nullable fields.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class HourCta(
    @SerializedName("text")
    val text: String?,
    @SerializedName("input")
    val listInputBanners: List<String>? = null
)
