/*
 * Holds a postal code, its banner id and a list of purpose strings.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class PostalCodeData(
    val bannerId: String,
    val postalCode: String,
    val purposes: List<String>
)
