package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.util.SingleLiveEvent

/**
 * Stateless factory that yields a new SingleLiveEvent on every call, so no two holders ever share
 * one.
 */
internal object ConfirmationViewModelNavigateToShopperInfoScreenClosure2 : Function0<SingleLiveEvent<Any?>> {
    /**
     * Takes no input and keeps no reference to what it returns.
     */
    override fun invoke(): SingleLiveEvent<Any?> {
        return SingleLiveEvent()
    }
}
