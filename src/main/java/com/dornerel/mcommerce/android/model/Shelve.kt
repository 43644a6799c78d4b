/*
 * One shelf: its id, its name and a product count held as a string.
 */
package com.dornerel.mcommerce.android.model

data class Shelve(
    val productCount: String?,
    val shelfId: String?,
    val shelfName: String?
)
