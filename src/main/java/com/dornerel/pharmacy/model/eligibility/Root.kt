/*
 * Holds the responsive grid under the JSON key "responsivegrid", null when absent.
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

data class Root(
    @SerializedName("responsivegrid")
    val responsiveGrid: ResponsiveGrid? = null,
)
