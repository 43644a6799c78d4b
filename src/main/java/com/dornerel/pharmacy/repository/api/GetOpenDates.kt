/*
 * Holds the constants for an open-dates request: two endpoint paths and the storeId and size query
 * keys.
 */
package com.dornerel.pharmacy.repository.api

object GetOpenDates {
    const val X_API_END_POINT = "/getAvailableDates"
    const val END_POINT = "/Appointments/GetOpenDates"
    const val STORE_ID_KEY = "storeId"
    const val SIZE_KEY = "size"
}
