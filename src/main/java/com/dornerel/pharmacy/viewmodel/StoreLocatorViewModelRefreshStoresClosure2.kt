/*
 * Factory object that returns a new, empty SingleLiveEvent of Any on each call.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object StoreLocatorViewModelRefreshStoresClosure2 : () -> SingleLiveEvent<Any> {

    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
