/*
 * Keeps every price field as a nullable String, so callers must parse values before doing
 * arithmetic.
 */
package com.dornerel.mcommerce.android.model.catalog

data class PriceInfo(
    val price: String? = null,
    val sellByWeight: String? = null,
    val maxWeight: String? = null,
    val averageWeight: String? = null,
    val pricePer: String? = null,
    val basePrice: String? = null
)
