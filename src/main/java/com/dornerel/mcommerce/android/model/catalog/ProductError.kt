/*
 * Holds an error's code, id and message, all nullable but with no defaults.
 */
package com.dornerel.mcommerce.android.model.catalog

data class ProductError(
    val code: String?,
    val id: String?,
    val message: String?
)
