package com.dornerel.mcommerce.android.util

/**
 * Query parameters of the geocoding service that the pharmacy store locator calls.
 */
object GeoCoderConfig {

    private const val KEY = "key"
    private const val API_KEY = "YOUR_GEOCODER_API_KEY"
    /**
     * The ZIP-code search finds this entry by this name to replace it, so the two must stay the
     * same.
     */
    private const val COMPONENTS = "components"

    // The store locator narrows a ZIP-code search by replacing the "components" entry.
    fun queryParams(): List<Pair<String, String>> = listOf(Pair(KEY, API_KEY), Pair(COMPONENTS, "country:US"))
}
