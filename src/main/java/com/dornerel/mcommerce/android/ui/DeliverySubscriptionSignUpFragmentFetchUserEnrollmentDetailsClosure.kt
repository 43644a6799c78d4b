/*
 * Handles the result of the enrollment-details request on its own. The progress dialog is ended
 * first. On success the page title is set from subscriptionCaption and the wrapper is passed to
 * the view model. On failure the message is recorded and an error dialog offers a retry through
 * fetchUserEnrollmentDetails.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class DeliverySubscriptionSignUpFragmentFetchUserEnrollmentDetailsClosure: Observer<DataWrapper<UserEnrollmentDetails>> {
    val fragment: DeliverySubscriptionSignUpFragment
    constructor(frag: DeliverySubscriptionSignUpFragment) {
        this.fragment = frag;
    }
    override fun onChanged(item: DataWrapper<UserEnrollmentDetails>) {
        fragment.endProgressDialog()
        if (item!!.status == DataWrapper.STATUS.SUCCESS) {
            fragment.setTitlePage(item.data.subscriptionCaption)
            fragment.mViewModel.enrollmentDetailsApiSuccess(item)
        } else {
            fragment.mViewModel.enrollmentDetailsApiFailure(item.message)
            fragment.displayError(item.errorCode, item.message,
                DialogInterface.OnClickListener { _, _ -> fragment.fetchUserEnrollmentDetails() },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER)
        }
    }
}
