/*
 * Shop-by-aisle reply wrapping a list of departments, which may be null.
 */
package com.dornerel.mcommerce.android.model

data class ShopByAisleResponse(
    val departments: List<Department>?
)
