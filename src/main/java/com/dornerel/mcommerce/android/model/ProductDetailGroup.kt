package com.dornerel.mcommerce.android.model

/**
 * A section of the product details list with its lines.
 */
data class ProductDetailGroup(val groupName: String, val details: List<ProductDetail>)
