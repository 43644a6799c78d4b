/*
 * Latitude and longitude as nullable doubles, both defaulting to null.
 */
package com.dornerel.pharmacy.model.locations

data class Location(
    val lat: Double? = null,
    val lng: Double? = null
)
