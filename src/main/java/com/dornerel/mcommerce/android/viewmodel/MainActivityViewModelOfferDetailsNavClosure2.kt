/*
 * Calling invoke yields a fresh, empty SingleLiveEvent typed for OfferObject, distinct from any
 * earlier result.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.SingleLiveEvent


internal object MainActivityViewModelOfferDetailsNavClosure2 : Function0<SingleLiveEvent<OfferObject>> {

    override fun invoke() = SingleLiveEvent<OfferObject>()
}
