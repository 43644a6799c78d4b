/*
 * Store-locator reply holding an acknowledgement, errors, a result count and stores, each
 * nullable.
 */
package com.dornerel.mcommerce.android.model

data class SLocDugStoreLocatorResponse(
    val ack: String?,
    val errors: List<Error>?,
    val resultCount: Int?,
    val stores: Stores?
)
