/*
 * Handles the result of the create-or-reinstate subscription request. The progress dialog is ended
 * before any branch runs. On success the view model's stored error message is cleared and a
 * non-null response is either handed back to the target fragment (launch mode 2) or used to open
 * the confirmation page. On failure the view model decides whether an error dialog is shown at
 * all, and that dialog's positive action resends the same request.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

import java.io.Serializable

internal class DeliverySubscriptionSignUpFragmentCreateOrReinstateSubscriptionClosure: Observer<DataWrapper<CreateSubscriptionResponse>> {
    val fragment: DeliverySubscriptionSignUpFragment
    constructor(frag: DeliverySubscriptionSignUpFragment) {
        this.fragment = frag;
    }
    override fun onChanged(item: DataWrapper<CreateSubscriptionResponse>) {
        fragment.endProgressDialog()
        if (item!!.status == DataWrapper.STATUS.SUCCESS) {
            fragment.mViewModel.createSubscriptionErrorMessage = ""
            val createdSubReseponse = item.data

            // A success with a null body only clears the error message and ends the progress
            // dialog; nothing else happens.
            if(createdSubReseponse != null) {
                // In launch mode 2, return the create subscription response to the caller
                if(fragment.mViewModel.launchMode == 2)  {
                    val returnIntent = Intent()
                    val extras = Bundle()
                    extras.putSerializable("create_subscription_res", createdSubReseponse as Serializable)
                    returnIntent.putExtras(extras)
                    // If no target fragment is set, no result is delivered, but the back stack is
                    // still popped below.
                    fragment.targetFragment?.onActivityResult(
                        fragment.targetRequestCode,
                        Activity.RESULT_OK,
                        returnIntent
                    );
                    fragment.activity?.supportFragmentManager?.popBackStack()
                } else {
                    fragment.openConfirmationPage(createdSubReseponse)
                }
            }
        } else {
            // When this returns false, no dialog is shown for the failure.
            if(fragment.mViewModel.showGenericErrorDialog(item.errorCode,item.message)){
                fragment.displayError(
                item.errorCode,
                item.message,
                DialogInterface.OnClickListener { _, _ -> fragment.createOrReinstateSubscription() },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER)
            }
        }
    }
}
