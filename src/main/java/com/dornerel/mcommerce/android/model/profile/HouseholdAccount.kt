/*
 * Gson reads the householdId JSON key into this single nullable field.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class HouseholdAccount(
    @SerializedName("householdId")
    val householdId: String? = null
)
