/*
 * Selector that is true whenever the price is not exactly 0.0, compared directly as a Double.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartComparatorClosure4 : (ProductModel) -> Boolean {
    override fun invoke(it: ProductModel): Boolean = it.price != 0.0
}
