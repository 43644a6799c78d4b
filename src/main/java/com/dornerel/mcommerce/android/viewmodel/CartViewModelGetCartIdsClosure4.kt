/*
 * Builds a product string. For id A1, qty 2, price 1.5, the result is ;A1;2;1.5;;eVar70=available,
 * with a doubled semicolon.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartIdsClosure4 : (ProductModel) -> String {
    override fun invoke(it: ProductModel) = ";" + it.id + ";" + it.qty +
            ";" + it.price + ";" +
            if (it.price == 0.0) "event70=1;eVar70=not-available" else ";eVar70=available"
}
