/*
 * Mutable holder of zip check results; its flags start false but are nullable, so readers must
 * handle null too.
 */
package com.dornerel.mcommerce.android.model.erumsstore

data class ZipValidationResponse(
    var isValid: Boolean? = false,
    var wasStoreChanged: Boolean? = false,
    var storeId: String? = null,
    var zip: String? = null,
    var dugOnly: Boolean? = false,
    var cities: List<String>? = null,
    var city: String? = null,
    var state: String? = null,
    var banner: String? = null
)
