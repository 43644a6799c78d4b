/*
 * Pairs a state's code with its name; both are required and read-only.
 */
package com.dornerel.pharmacy.model

data class State(
  val code: String,
  val name: String
)
