/*
 * Observer for the result of fetching the change-plan details, with every step run on the landing
 * fragment it holds. It ends the progress dialog first. On success it clears the stored cvv and
 * opens a sign-up fragment for the returned plan, with the landing fragment as its target. On
 * failure it shows a centered error dialog, whose retry button runs the fetch again through this
 * observer.
 */
package com.dornerel.mcommerce.android.ui

import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper

class DeliverySubscriptionSubbedLandingFragmentFetchDeliverySubscriptionChangePlanDetailsClosure(val landingFragment: DeliverySubscriptionSubbedLandingFragment) :
    Observer<DataWrapper<SubscriptionsList>> {

    override fun onChanged(subscriptionList: DataWrapper<SubscriptionsList>) {
        subscriptionList?.let {
            // Runs before the status check, so the dialog ends on both success and failure.
            landingFragment.endProgressDialog()
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // The cvv lives on the shared PaymentPreferences instance, so clearing it here
                // also affects every other reader of that instance.
                PaymentPreferences.instance.cvv = null
                // The code and the description are read through ?., so both become null when the
                // wrapper has no data.
                val changePlanFragment = DeliverySubscriptionSignUpFragment.newInstance(
                    it.data?.code,
                    it.data?.description,
                    2,
                    false,
                    landingFragment.subscriptionFlowLaunchFragmentId
                )

                // The landing fragment becomes the target, with request code 101, so the sign-up
                // fragment can reach it.
                changePlanFragment.setTargetFragment(
                    landingFragment,
                    101
                )
                landingFragment.addFragment(changePlanFragment, "deliverySubscriptionSignUp", "deliverySubscriptionLanding")
            } else {
                // FetchChangePlanRetryListener keeps this observer so it can call
                // landingFragment.fetchDeliverySubscriptionChangePlanDetails() again.
                landingFragment.displayError(
                    it.errorCode,
                    it.message,
                    FetchChangePlanRetryListener(this),
                    FetchChangePlanDismissListener, Gravity.CENTER
                )
            }
        }
    }
}
