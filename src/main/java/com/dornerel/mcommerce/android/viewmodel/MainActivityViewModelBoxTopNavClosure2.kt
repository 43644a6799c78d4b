/*
 * Each invocation builds a new, empty SingleLiveEvent for OfferObject values, so callers never
 * share one.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.SingleLiveEvent


internal object MainActivityViewModelBoxTopNavClosure2 : Function0<SingleLiveEvent<OfferObject>> {

    override fun invoke() = SingleLiveEvent<OfferObject>()
}
