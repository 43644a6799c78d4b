/*
 * Holds a banner, a store id and a store preference, all as strings.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class StoreDUG(
    val banner: String,
    val storeId: String,
    val storePreference: String,
)
