/*
 * Pairs a field name with its error message, both nullable.
 */
package com.dornerel.authenticator.resetpassword.model

data class SubError(val field: String?, val message: String?)
