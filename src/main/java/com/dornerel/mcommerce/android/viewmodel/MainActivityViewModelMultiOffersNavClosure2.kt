/*
 * Each invocation returns a new, empty SingleLiveEvent for ProductModel values, never a shared
 * instance.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent


internal object MainActivityViewModelMultiOffersNavClosure2 : Function0<SingleLiveEvent<ProductModel>> {

    override fun invoke() = SingleLiveEvent<ProductModel>()
}
