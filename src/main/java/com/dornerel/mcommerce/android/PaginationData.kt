/*
 * Pairs a start index with a total count for pagination.
 */
package com.dornerel.mcommerce.android

data class PaginationData(
    val startIndex: Int,
    val totalCount: Int
)
