/*
 * Holds vaccine eligibility texts and manufacturer names deserialized by Gson, and turns each map
 * into a plain string list for display.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** This data model holds the COVID eligibility and vaccine manufacturer information */
data class VaccineSelection(
  @SerializedName("covidEligibleDescriptionMobile")
  val covidEligibleDescriptionMobile: String? = null,

  @SerializedName("covidAdditionalLinkLabel")
  val covidAdditionalLinkLabel: String? = null,

  @SerializedName("covidAdditionalLink")
  val covidAdditionalLink: String? = null,

  @SerializedName("covidEligibilityListMobile")
  val covidEligibility: Map<String, EligibilityText>? = null,

  @SerializedName("manufacturers") val vaccineManufacturers: Map<String, ManufacturerName>? = null
) : Serializable {
  fun getManufacturersList(): List<String> {
    val list = mutableListOf<String>()
    // A fixed placeholder always takes index 0, so two named manufacturers give a three-entry
    // list.
    list.add("Select One")
    vaccineManufacturers?.forEach {
      // A null name skips only that entry; a null map leaves just the placeholder.
      list.add(it.value.manufacturerName ?: return@forEach)
    }

    return list
  }

  fun getEligibilityList(): List<String> {
    val list = mutableListOf<String>()
    // No placeholder is added here, so a null map gives an empty list.
    covidEligibility?.forEach { list.add(it.value.eligibility ?: return@forEach) }
    return list
  }
}
