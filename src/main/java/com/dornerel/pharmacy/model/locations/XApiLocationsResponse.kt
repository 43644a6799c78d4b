package com.dornerel.pharmacy.model.locations

/**
 * Json model => Response returned from the pharmacy locations api. locationsWithInv comes as text
 * ("true"/"false"); errors is set instead of data when the lookup fails.
 */
data class XApiLocationsResponse(
    val locationsWithInv: String? = null,
    val errors: List<Error>? = null,
    val data: List<LocationsData>? = null
)
