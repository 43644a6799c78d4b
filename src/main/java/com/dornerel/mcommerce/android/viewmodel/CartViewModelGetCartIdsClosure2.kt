/*
 * Builds one product's string, including offer counts and an availability tail.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal object CartViewModelGetCartIdsClosure2 : (ProductModel) -> String {
    /**
     * For id A1, qty 2, price 0.0, and three offers (one with status "C", two applied), the result
     * is ;A1;2;0.0;event356=3|event357=1|event358=2|event70=1;eVar70=not-available.
     */
    override fun invoke(it: ProductModel) = ";" + it.id + ";" + it.qty +
            ";" + it.price + ";" + "event356=" +
            it.offers.size + "|event357=" + it.offers.filter { offer -> offer.status == "C" }.size +
            "|event358=" + it.offers.filter { offer -> offer.isApplied }.size +
            if (it.price == 0.0) "|event70=1;eVar70=not-available" else ";eVar70=available"
}
