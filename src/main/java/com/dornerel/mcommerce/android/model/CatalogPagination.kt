/*
 * Immutable paging data: page number, page size and product count.
 */
package com.dornerel.mcommerce.android.model

data class CatalogPagination(
  val page: Int,
  val pageSize: Int,
  val productsCount: Int
)
