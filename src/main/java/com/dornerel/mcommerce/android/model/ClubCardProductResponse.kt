/*
 * Holds catalog products, product errors and an untyped pagination value, all nullable and null by
 * default.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.catalog.CatalogProduct

data class ClubCardProductResponse(
    val pagination: Any? = null,
    val productErrors: List<ProductError>? = null,
    val products: List<CatalogProduct>? = null
)
