/*
 * Holds available dates, counts, a hasNext flag and errors; every field defaults to null.
 */
package com.dornerel.pharmacy.model

data class XApiResponse(
  val configNumDays: Int? = null,
  val count: Int? = null,
  val datesAvailableList: List<DatesAvailable>? = null,
  val errors: List<Error>? = null,
  val developerMessage: String? = null,
  val hasNext: Boolean? = null,
  val inventoryCount: Int? = null
)
