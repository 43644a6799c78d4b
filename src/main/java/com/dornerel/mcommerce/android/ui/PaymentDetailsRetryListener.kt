package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * [PaymentDetailsRetryListener] is an alert dialog click listener for Retry button in the error dialog displayed.
 *
 *
 */
class PaymentDetailsRetryListener(private val observer: DeliverySubscriptionSubbedLandingFragmentMPaymentDetailsObserverClosure) :
    DialogInterface.OnClickListener {

    /**
     * Retrying re-runs the payment details fetch, whose result comes back through the observer
     * that built this listener.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        observer.landingFragment.fetchUserPaymentDetails()
    }
}
