/*
 * Creates a new, empty SingleLiveEvent carrying ProductDetailsNavigationWrapper values on every
 * invoke, so no holder is reused across calls.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent


internal object MainActivityViewModelProductDetailsNavClosure2 : Function0<SingleLiveEvent<ProductDetailsNavigationWrapper>> {

    override fun invoke() = SingleLiveEvent<ProductDetailsNavigationWrapper>()
}
