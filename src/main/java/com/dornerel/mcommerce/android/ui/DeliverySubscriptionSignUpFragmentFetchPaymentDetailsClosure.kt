/*
 * Handles the result of the payment-details request on its own. On success the whole wrapper goes
 * to the view model. On failure only the message goes to the view model, and an error dialog
 * offers a retry through fetchPaymentDetails. The progress dialog is ended in both branches,
 * before any dialog is shown.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class DeliverySubscriptionSignUpFragmentFetchPaymentDetailsClosure : Observer<DataWrapper<SubscriptionPaymentDetails>> {
    val fragment: DeliverySubscriptionSignUpFragment
    constructor(frag: DeliverySubscriptionSignUpFragment) {
        this.fragment = frag;
    }

    override fun onChanged(item: DataWrapper<SubscriptionPaymentDetails>) {
        if (item!!.status == DataWrapper.STATUS.SUCCESS) {
            fragment.mViewModel.paymentApiSuccess(item)
            fragment.endProgressDialog()
        } else {
            fragment.mViewModel.paymentApiFailure(item.message)
            fragment.endProgressDialog()
            fragment.displayError(item.errorCode, item.message,
                DialogInterface.OnClickListener { _, _ -> fragment.fetchPaymentDetails() },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER)
        }
    }
}
