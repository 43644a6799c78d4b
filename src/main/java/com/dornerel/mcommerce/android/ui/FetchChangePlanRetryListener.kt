package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * [FetchChangePlanRetryListener] is an alert dialog click listener for Retry button in the error dialog displayed
 * for the data load failures occured while fetching change plan details page.
 *
 *
 */
class FetchChangePlanRetryListener(private val observer: DeliverySubscriptionSubbedLandingFragmentFetchDeliverySubscriptionChangePlanDetailsClosure) :
    DialogInterface.OnClickListener {

    /**
     * Retrying re-runs the change-plan fetch on the landing fragment held by the observer, so the
     * same closure receives the new result.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        observer.landingFragment.fetchDeliverySubscriptionChangePlanDetails()
    }
}
