package com.dornerel.mcommerce.android.util

/**
 * Query parameters of the geocoding service that the pharmacy store locator calls.
 */
object GeoCoderConfig {

    private const val KEY = "key"
    private const val API_KEY = "YOUR_GEOCODER_API_KEY"

    fun queryParams(): List<Pair<String, String>> = listOf(Pair(KEY, API_KEY))
}
