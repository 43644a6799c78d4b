/*
 * Groups one location's ID, address, distance, e-commerce store and banner name, with every field
 * nullable.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.erumsstore.Address

data class Content(
    val locationId: String?,
    val address: Address?,
    val distance: Double?,
    val ecomStore: EcomStore?,
    val polarisBannerName: String?
)
