/*
 * Carries an optional error message, which is null when none is given.
 */
package com.dornerel.pharmacy.model

data class Error(val message: String? = null)
