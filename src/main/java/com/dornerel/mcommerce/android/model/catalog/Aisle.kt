/*
 * Holds one aisle's image, name, short description and id, each nullable and defaulting to null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Aisle(
    val image: String? = null,
    val name : String? = null,
    val shortDesc: String? = null,
    val id: String? = null
)
