/*
 * Optional error code, id and message, each defaulting to null.
 */
package com.dornerel.mcommerce.android.model

data class ProductError(
    val code: String? = null,
    val id: String? = null,
    val message: String? = null
)
