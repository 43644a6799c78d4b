/*
 * Result string and error list, with constants naming success and failure results.
 */
package com.dornerel.pharmacy.model

data class AppointmentPlusError(val result: String? = null, val errors: List<String>? = null)

const val APT_PLUS_RESULT_SUCCESS = "success"
const val APT_PLUS_RESULT_ERROR = "fail"
