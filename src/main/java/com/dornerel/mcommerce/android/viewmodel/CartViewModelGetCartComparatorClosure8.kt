/*
 * Selector that returns the nullable description; null descriptions order before any non-null
 * description.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartComparatorClosure8 : (ProductModel) -> String? {
    override fun invoke(it: ProductModel) = it.description
}
