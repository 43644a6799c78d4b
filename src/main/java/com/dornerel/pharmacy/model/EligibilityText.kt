/*
 * Gson fills eligibility from the JSON key covidEligibility; it defaults to null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class EligibilityText(
    @SerializedName("covidEligibility")
    val eligibility : String? = null,
)
