/*
 * Gson model of one preference value keyed by category and subcategory codes, all nullable
 * strings.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class DeliveryPreferences(
    @SerializedName("subCategoryCode")
    val subCategoryCode: String? = null,
    @SerializedName("categoryCode")
    val categoryCode: String? = null,
    @SerializedName("value")
    val value: String? = null
)
