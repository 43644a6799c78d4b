/*
 * Holds optional depth, width and height as Doubles, each null when absent.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Dimension(
    val depth: Double? = null,
    val width: Double? = null,
    val height: Double? = null
)
