/*
 * Produces a new SingleLiveEvent on every invocation, and the object keeps no state.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object DeliverySubscriptionSubbedLandingViewModelShopNowOnClickClosure2 : () -> SingleLiveEvent<Any> {
    override fun invoke() = SingleLiveEvent<Any>()
}
