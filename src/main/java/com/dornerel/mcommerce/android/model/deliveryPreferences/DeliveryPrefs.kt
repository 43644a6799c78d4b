/*
 * Groups postal code entries and Preference entries into one data value.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class DeliveryPrefs(
    val postalCodes: List<PostalCodeData>,
    val preferences: List<Preference>
)
