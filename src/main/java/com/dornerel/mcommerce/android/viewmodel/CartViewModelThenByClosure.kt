/*
 * Chains a comparison: the earlier comparator decides first, and the selector's keys are compared
 * only on a tie.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal class CartViewModelThenByClosure(
    private val thenBy: Comparator<ProductModel>,
    private val selector: (ProductModel) -> Comparable<*>?
) : Comparator<ProductModel> {
    override fun compare(a: ProductModel, b: ProductModel): Int {
        val compare = thenBy.compare(a, b)
        // compareValues places null before any non-null key.
        return if (compare != 0) compare else compareValues(selector(a), selector(b))
    }
}
