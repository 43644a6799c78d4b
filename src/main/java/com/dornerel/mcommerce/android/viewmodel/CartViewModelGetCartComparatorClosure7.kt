/*
 * Selector that returns the nullable aisle name; null names order before any non-null name.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartComparatorClosure7 : (ProductModel) -> String? {
    override fun invoke(it: ProductModel) = it.aisleName
}
