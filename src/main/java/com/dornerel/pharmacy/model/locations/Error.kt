/*
 * Pairs an error message with its code, both non-nullable strings.
 */
package com.dornerel.pharmacy.model.locations

data class Error(
    val message: String,
    val code : String
)
