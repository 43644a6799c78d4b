/*
 * Holds two optional string codes, rogCd and divisionId, both defaulting to null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Organization(
    val rogCd: String? = null,
    val divisionId: String? = null
)
