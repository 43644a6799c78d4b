/*
 * Holds the text fields of a banner deal, read by Gson from the JSON keys named in each
 * annotation; every field is a nullable String defaulting to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BannerItem(
    @SerializedName("dealstitle") val dealstitle: String? = null,
    @SerializedName("producttitle") val producttitle: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("savings") val savings: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("prices") val prices: String? = null
) {}
