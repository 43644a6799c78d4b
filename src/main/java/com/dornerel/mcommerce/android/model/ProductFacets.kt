/*
 * Nullable actual price, promo type, display type and sales rank values.
 */
package com.dornerel.mcommerce.android.model

data class ProductFacets(
    val actualPrice: Double? = null,
    val promoType: String? = null,
    val displayType: String? = null,
    val salesRank: Int? = null
)
