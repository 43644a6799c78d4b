/*
 * Holds the text and button fields of one COVID eligibility block as Gson reads it from JSON.
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable and maps to the key of the same name, so any key missing from the JSON
 * leaves that property null.
 */
data class CovidEligibility(
    @SerializedName("covidEligibilityDisclaimer")
    val covidEligibilityDisclaimer:String?,
    @SerializedName("buttonLabel")
    val buttonLabel:String?,
    @SerializedName("covidProofOfEligibilityText")
    val covidProofOfEligibilityText:String?,
    @SerializedName("covidEligibilityDescription")
    val covidEligibilityDescription:String?,
    @SerializedName("covidEligibilityTitle")
    val covidEligibilityTitle:String?,
    @SerializedName("buttonLink")
    val buttonLink:String?,
    @SerializedName("buttonPreText")
    val buttonPreText:String?,
    @SerializedName("buttonPostText")
    val buttonPostText:String?
)
