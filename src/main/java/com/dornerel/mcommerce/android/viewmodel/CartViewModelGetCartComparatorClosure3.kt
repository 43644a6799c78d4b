/*
 * Selector that returns the out-of-stock flag unchanged; false orders before true under
 * compareValues.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartComparatorClosure3 : (ProductModel) -> Boolean {
    override fun invoke(it: ProductModel): Boolean = it.isItemOutOfStock
}
