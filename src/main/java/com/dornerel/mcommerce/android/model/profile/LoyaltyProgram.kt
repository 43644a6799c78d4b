/*
 * Gson-mapped name and value pair for a loyalty program, with a CLUBCARD string constant
 * alongside.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class LoyaltyProgram(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
) {
    companion object {
        const val CLUBCARD = "CLUBCARD"
    }
}
