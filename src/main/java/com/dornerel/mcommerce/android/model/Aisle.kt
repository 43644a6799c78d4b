/*
 * Immutable aisle record with an id, a name, a product count held as a string, and its shelves.
 */
package com.dornerel.mcommerce.android.model

data class Aisle(
    val aisleId: String?,
    val aisleName: String?,
    val productCount: String?,
    val shelves: List<Shelve>?
)
