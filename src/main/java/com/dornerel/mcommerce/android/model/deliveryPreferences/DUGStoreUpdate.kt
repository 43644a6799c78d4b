/*
 * Pairs a list of Preference entries with a list of StoreDUG entries in one data value.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class DUGStoreUpdate(
    val preferences: List<Preference>,
    val stores: List<StoreDUG>,
)
