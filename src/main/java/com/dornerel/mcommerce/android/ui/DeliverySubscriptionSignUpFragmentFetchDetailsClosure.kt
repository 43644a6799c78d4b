/*
 * Handles a combined result holding a payment-details status and an enrollment-details status, and
 * picks one of three branches: both succeeded, both failed, or anything else. Every branch ends
 * the progress dialog and reports each part to the view model. Any failure shows one error dialog
 * whose retry refetches only what failed, or everything when both failed. After the branch, state
 * analytics are sent for any launch mode other than 2.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.SubscriptionsAndPaymentDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class DeliverySubscriptionSignUpFragmentFetchDetailsClosure: Observer<SubscriptionsAndPaymentDetails>{
    val fragment: DeliverySubscriptionSignUpFragment
    constructor(frag: DeliverySubscriptionSignUpFragment) {
        this.fragment = frag
    }
    override fun onChanged(item: SubscriptionsAndPaymentDetails) {
        if (item!!.paymentDetails.status == DataWrapper.STATUS.SUCCESS && item.enrollmentDetails.status == DataWrapper.STATUS.SUCCESS) {
            fragment.setTitlePage(item.enrollmentDetails.data.subscriptionCaption)
            fragment.mViewModel.updateUI(item)
            fragment.endProgressDialog()
        }else if(item.paymentDetails.status == DataWrapper.STATUS.FAILED && item.enrollmentDetails.status == DataWrapper.STATUS.FAILED) {
            fragment.endProgressDialog()
            fragment.mViewModel.paymentApiFailure(item.paymentDetails.message)
            fragment.displayError(item.paymentDetails.errorCode, item.paymentDetails.message,
                DialogInterface.OnClickListener { _, _ -> fragment.fetchDetails() },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER)
        } else {
            // This branch covers every other pair of statuses. For example, payment SUCCESS with
            // enrollment FAILED takes the first inner branch, and its retry calls only
            // fetchUserEnrollmentDetails.
            fragment.endProgressDialog()
           if(item.paymentDetails.status == DataWrapper.STATUS.SUCCESS) {
               fragment.mViewModel.paymentApiSuccess(item.paymentDetails)
               fragment.mViewModel.enrollmentDetailsApiFailure(item.enrollmentDetails.message)
               fragment.displayError(item.enrollmentDetails.errorCode, item.enrollmentDetails.message,
                   DialogInterface.OnClickListener { _, _ -> fragment.fetchUserEnrollmentDetails() },
                   DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                   Gravity.CENTER)
           } else {
               // Payment is not SUCCESS here, so the enrollment result is applied, and the payment
               // error is shown with a retry of fetchPaymentDetails.
               fragment.setTitlePage(item.enrollmentDetails.data.subscriptionCaption)
               fragment.mViewModel.enrollmentDetailsApiSuccess(item.enrollmentDetails)
               fragment.mViewModel.paymentApiFailure(item.paymentDetails.message)
               fragment.displayError(item.paymentDetails.errorCode, item.paymentDetails.message,
                   DialogInterface.OnClickListener { _, _ -> fragment.fetchPaymentDetails() },
                   DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                   Gravity.CENTER)
           }
        }
        // State analytics are not tracked in launch mode 2
        if(fragment.mViewModel.launchMode != 2) {
            // The safe call means a missing enrollment body sends null to trackStateAnalytics.
            val subscriptionState = item.enrollmentDetails.data?.status
            fragment.trackStateAnalytics(subscriptionState)
        }
    }
}
