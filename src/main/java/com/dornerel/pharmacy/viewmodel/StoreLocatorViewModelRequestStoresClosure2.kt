/*
 * Factory object that returns a fresh SingleLiveEvent carrying String values each time it is
 * invoked.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

internal object StoreLocatorViewModelRequestStoresClosure2 : () -> SingleLiveEvent<String> {

    override fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()
}
