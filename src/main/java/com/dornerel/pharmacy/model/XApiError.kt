/*
 * Holds a result string and an optional list of error messages.
 */
package com.dornerel.pharmacy.model

data class XApiError(
  val result: String? = null,
  val errors: List<String>? = null,
)
