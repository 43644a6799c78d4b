/*
 * Links the consent root to the consent entry it holds.
 */
package com.dornerel.pharmacy.model.immunizationconsent

import com.google.gson.annotations.SerializedName

data class ResponsiveGrid (
    @SerializedName("consent")
    val consent : Consent? = null
)
