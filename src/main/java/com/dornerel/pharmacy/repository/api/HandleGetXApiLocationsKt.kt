/*
 * Declares string constants for location errors; the two internal ones are visible only inside
 * this module.
 */
@file:JvmName("HandleGetXApiLocationsKt")

package com.dornerel.pharmacy.repository.api

internal const val RX_NO_STORES_FOUND_ERROR = "404 NOT_FOUND"
internal const val RX_NO_INVENTORY_AVAILABLE_ERROR = "NO_INVENTORY"

const val RX_AP_LOC_ERR_CODE = "Rx-AP-Loc"

private const val END_POINT = "/getpharmacylocations"
