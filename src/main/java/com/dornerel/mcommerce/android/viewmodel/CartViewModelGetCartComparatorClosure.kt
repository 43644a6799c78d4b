/*
 * Selector that is true for unrestricted products; under compareValues, false orders before true.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartComparatorClosure : (ProductModel) -> Boolean {
    override fun invoke(it: ProductModel): Boolean = !it.restricted
}
