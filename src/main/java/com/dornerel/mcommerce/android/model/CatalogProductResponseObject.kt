/*
 * Catalog response holding pagination, product errors and products, any of which may be null.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.ProductError

data class CatalogProductResponseObject(
  val pagination: CatalogPagination?,
  val productErrors: List<ProductError>?,
  val products: List<CatalogProduct>?
)
