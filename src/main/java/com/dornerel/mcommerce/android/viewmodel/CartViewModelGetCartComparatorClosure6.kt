/*
 * Selector that returns the nullable department name; compareValues puts null names before any
 * non-null name.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartComparatorClosure6 : (ProductModel) -> String? {
    override fun invoke(it: ProductModel) = it.departmentName
}
