/*
 * Factory object that creates a new SingleLiveEvent for ErrorModel values on each call, so every
 * caller gets its own event.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.util.SingleLiveEvent

internal object StoreLocatorViewModelStoresErrorEventClosure2 : () -> SingleLiveEvent<ErrorModel> {

    override fun invoke(): SingleLiveEvent<ErrorModel> = SingleLiveEvent()
}
