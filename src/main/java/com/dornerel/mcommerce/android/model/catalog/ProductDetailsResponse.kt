/*
 * Wraps an optional CatalogProduct under productDetail; a no-argument instance holds null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class ProductDetailsResponse(
  val productDetail: CatalogProduct? = null
)
