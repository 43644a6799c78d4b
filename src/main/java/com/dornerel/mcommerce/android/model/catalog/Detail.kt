/*
 * Pairs an optional header with an optional value, both defaulting to null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Detail(
    val header: String? = null,
    val value: String? = null
)
