/*
 * Factory object that returns a fresh SingleLiveEvent of Any on every call, so no instance is
 * shared.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object StoreLocatorViewModelRequestLocationClosure2 : () -> SingleLiveEvent<Any> {

    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
