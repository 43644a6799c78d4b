/*
 * Holds a point's coordinates as an optional Location object.
 */
package com.dornerel.pharmacy.model.locations

data class Geometry(

    val location: Location? = null
)
