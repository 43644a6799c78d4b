package com.dornerel.pharmacy.model.locations

/**
 * One pharmacy location; coordinates come as text and are parsed by the repository.
 */
data class LocationsData(
    val locationId: String? = null,
    val locationName: String? = null,
    val headquarters: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val storeNumber: String? = null,
    val direction: String? = null,
    val timeZoneId: String? = null
)
