/*
 * Clears the cart BOGO UPC list in Settings, then has a new OfferRepository revert applied-offer
 * status, passing an empty UPC list.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Settings

internal object OrderConfirmationViewModelClearUpAppliedStatusOfCartItemsClosure : Runnable {

    override fun run() {
        Settings.clearCartBogoUpcsArray()
        OfferRepository().revertStatusOfAppliedOffersInUpc(emptyList())
    }
}
