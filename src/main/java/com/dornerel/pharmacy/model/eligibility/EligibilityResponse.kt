/*
 * Top level of the eligibility JSON, holding the Root object under key "root".
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

data class EligibilityResponse (
    @SerializedName("root")
    val root: Root? = null

)
