package com.dornerel.pharmacy.model.locations

/**
 * One geocoder match; only its geometry is read.
 */
data class Result(
    val geometry: Geometry? = null
)
