/*
 * Error pair of message and code, both nullable and defaulting to null.
 */
package com.dornerel.fulfillment.dugarrival.model

data class OSLMError(
    val errorMessage: String? = null,
    val errorCode: String? = null

)
