/*
 * Runs on the main thread to act on one message from the payment page, comparing it against the
 * listener's constants. "success" shows a progress dialog and, by launch mode, either fetches a
 * token into paymentLiveData (1) or observes subscription payment details (2). "oktaError" renews
 * the access token and reloads through renewTokenObserver. "error" does nothing, and any other
 * value, null included, sends the user back.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

// Reacts to a message posted by the payment web page.
internal class PaymentWebViewFragmentSaveListenerPostMessageClosure internal constructor(private val listener: PaymentWebViewFragment.SaveListener, private val selection: String?) :
        Runnable {
    override fun run() {
        if (selection == listener.JS_INTERFACE_SUCCESS) {
            // Task that finished successfully.
            listener.fragment.startProgressDialog("Please wait...", listener.fragment.context)
            when (listener.fragment.launchMode) {
                1 -> {
                    listener.fragment.mPaymentWebViewModel.fetchPToken(listener.fragment.paymentLiveData,
                            UserPreferences(listener.fragment.context).safeCustGuID + PaymentPreferences.instance.prand)
                }
                2 -> {
                    // Each success message adds one more observer of the LiveData this call
                    // returns, tied to the view's lifetime.
                    listener.fragment.mPaymentWebViewModel.deliverySubscriptionPaymentDetails().observe(
                            listener.fragment.viewLifecycleOwner, listener.fragment.mSubscriptionPaymentDetailsObserver
                    )
                }
            }

        } else if (selection == listener.JS_INTERFACE_ERROR) {
            // Nothing is done on error.
        } else if (selection == listener.JS_INTERFACE_CANCEL) {
            // Send the user back.
            (listener.fragment as PaymentWebViewFragment).activity.onBackPressed()
        } else if (selection == listener.JS_INTERFACE_OKTA_ERROR) { // Okta Error
            // Refresh the Okta Token
            listener.fragment.startProgressDialog("Please wait...", listener.fragment.context)
            // The progress dialog stays up until renewTokenObserver closes it.
            listener.fragment.mPaymentWebViewModel.renewAccessToken().observe(listener.fragment.getViewLifecycleOwner(), listener.fragment.renewTokenObserver);
        } else if (selection == listener.JS_INTERFACE_CANCEL_CHANGE) {
            (listener.fragment as PaymentWebViewFragment).activity.onBackPressed()
        } else {
            (listener.fragment as PaymentWebViewFragment).activity.onBackPressed()
            // It's neither success, error, or cancel, so send the
            // user back.
        }
    }
}
