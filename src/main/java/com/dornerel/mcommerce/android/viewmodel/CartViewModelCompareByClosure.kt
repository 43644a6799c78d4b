/*
 * Orders products by a selector's key using compareValues, so null keys sort before non-null keys.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal class CartViewModelCompareByClosure(private val selector: (ProductModel) -> Comparable<*>?) :
    Comparator<ProductModel> {
    override fun compare(a: ProductModel, b: ProductModel): Int = compareValues(selector(a), selector(b))
}
