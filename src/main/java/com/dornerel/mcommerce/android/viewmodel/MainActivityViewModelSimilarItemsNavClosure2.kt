/*
 * Every invoke constructs a separate, empty SingleLiveEvent for ProductModel values; the element
 * type comes from the declared return type.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent


internal object MainActivityViewModelSimilarItemsNavClosure2 : Function0<SingleLiveEvent<ProductModel>> {

    override fun invoke(): SingleLiveEvent<ProductModel> = SingleLiveEvent()
}
