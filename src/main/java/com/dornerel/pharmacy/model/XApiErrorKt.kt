/*
 * Defines the result string values for success and failure.
 */
package com.dornerel.pharmacy.model

const val X_API_RESULT_SUCCESS = "success"

const val X_API_RESULT_ERROR = "fail"
