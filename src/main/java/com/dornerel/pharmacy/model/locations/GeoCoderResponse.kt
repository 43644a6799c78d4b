package com.dornerel.pharmacy.model.locations

/**
 * Json model => Response returned from geocoder api
 */
data class GeoCoderResponse(
    val results: List<Result>? = null,
    val status: String? = null
)
