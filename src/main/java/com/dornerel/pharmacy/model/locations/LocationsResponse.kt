package com.dornerel.pharmacy.model.locations

/**
 * Json model => Response returned from the appointment locations api.
 */
data class LocationsResponse(
    val result: String? = null,
    val errors: List<String>? = null,
    val data: List<LocationsData>? = null
)
