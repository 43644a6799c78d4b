/*
 * Pairs a date string with a c_id; either may be null.
 */
package com.dornerel.pharmacy.model

data class DatesAvailable(
    val c_id: String? = null,
    val date: String? = null
)
