/*
 * Query keys and the JSON value, visible only inside the module; the open-dates handler reads
 * them, while the other handlers keep private copies of the same strings.
 */
package com.dornerel.pharmacy.repository.api

internal object PharmacyAPIConstants {
    internal const val RESPONSE_TYPE_KEY = "response_type"
    internal const val RESPONSE_TYPE_VALUE = "json"
    internal const val LOCATION_ID_KEY = "location_id"
    internal const val SERVICE_ID_KEY = "service_id"
    internal const val NDC = "ndc"
}
