/*
 * Holds an optional message and status, each null unless set.
 */
package com.dornerel.pharmacy.model

data class PdxResponse(
  val message: String? = null,
  val status: String? = null
)
