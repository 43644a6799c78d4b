/*
 * Observer for the user's payment-details fetch. On success it passes the whole wrapper to the
 * view model's onPaymentDetailsSuccess and then ends the progress dialog. On failure it ends the
 * dialog first and shows a centered error dialog. That dialog's retry button calls
 * fetchUserPaymentDetails through this observer.
 */
package com.dornerel.mcommerce.android.ui

import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

class DeliverySubscriptionSubbedLandingFragmentMPaymentDetailsObserverClosure(val landingFragment: DeliverySubscriptionSubbedLandingFragment) :
    Observer<DataWrapper<SubscriptionPaymentDetails>> {

    override fun onChanged(subscriptionList: DataWrapper<SubscriptionPaymentDetails>) {
        subscriptionList?.let {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // The view model receives the data before the dialog is dismissed.
                landingFragment.viewModel.onPaymentDetailsSuccess(it)
                landingFragment.endProgressDialog()
            } else {
                landingFragment.endProgressDialog()
                landingFragment.displayError(
                        it.errorCode,
                        it.message,
                        PaymentDetailsRetryListener(this),
                        PaymentDetailsDismissListener,
                        Gravity.CENTER
                )
            }
        }
    }
}
