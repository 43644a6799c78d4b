/*
 * Holds one pharmacy store's location, status and listing data. The two address strings below are
 * derived once, when the object is built. The var fields can be set afterwards to place the store
 * in a list and mark it as current.
 */
package com.dornerel.pharmacy.pharmacylist.map

import com.dornerel.pharmacy.util.AddressUtils

data class Store(
    val locationID: String? = null,
    val storeName: String? = "",
    val distance: Double? = 0.0,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    val address: String? = "",
    val state: String? = null,
    val zipCode: String? = "",
    val isClosed: Boolean = false,
    val domainName: String? = null,
    var itemType: Int = 0,
    var storeIndex: Int = 0,
    var storeId: String? = null,
    var isCurrentStore: Boolean = false,
    var direction: String? = null,
    val timeZoneId: String? = null) {
    /**
     * A null address is described as an empty string.
     */
    val addressContentDescription = AddressUtils.getContentDescriptionForAddress(address ?: "")
    // Address on a single line, with line breaks replaced by ", "
    val fullAddress = if(!address.isNullOrEmpty()) {
        if (address.contains("\n")) {
            address.replace("\n", ", ")
        } else {
            address
        }
    } else {
        ""
    }

}
