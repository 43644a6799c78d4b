/*
 * Generic wrapper pairing a result string and errors with an optional typed payload.
 */
package com.dornerel.pharmacy.model

data class AppointmentPlusResponse<T>(
    val result: String? = null,
    val errors: List<String>? = null,
    val data: T? = null
)
