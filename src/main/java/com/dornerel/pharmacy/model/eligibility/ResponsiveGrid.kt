/*
 * Nests the COVID eligibility block under the JSON key "covid_eligibility".
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

data class ResponsiveGrid(
    @SerializedName("covid_eligibility")
    val covidEligibility: CovidEligibility? = null,

)
