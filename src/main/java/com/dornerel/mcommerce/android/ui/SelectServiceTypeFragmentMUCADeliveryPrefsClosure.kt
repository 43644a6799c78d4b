/*
 * Handles the result of a profile update for SelectServiceTypeFragment as a LiveData observer.
 * Null values are ignored; for any other value the progress dialog is closed first. On success
 * with an unchanged banner it refreshes offers and feature flags, clears the show-page flag,
 * reports the selection to analytics, then fetches the cart for a logged-in user or goes home
 * otherwise. A changed banner opens the banner mismatch screen. A failure shows an error dialog
 * whose retry action reopens the progress dialog and calls updatePreference again.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

internal class SelectServiceTypeFragmentMUCADeliveryPrefsClosure constructor(private val fragment: SelectServiceTypeFragment) :
    Observer<DataWrapper<ProfileResponse>?> {
    override fun onChanged(profileUpdateResponseDataWrapper: DataWrapper<ProfileResponse>?) {
        // A null value leaves the progress dialog open and does nothing else.
        if (profileUpdateResponseDataWrapper == null) {
            return
        }
        // Closed before any branching, so the success, banner-change and failure paths all start
        // with no progress dialog.
        fragment.endProgressDialog()
        if (profileUpdateResponseDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            if (fragment.viewModel.isSameBanner()) {
                // Profile ok
                fragment.activity?.fetchJ4UOffers()
                fragment.activity.fetchFeatureFlags()
                fragment.viewModel.disableShowPageFlag()
                AnalyticsReporter.reportAction(
                    AnalyticsAction.FULFILLMENT_TYPE_SELECTED
                )
                // Checking if the user logged in or not
                if (LoginPreferences(fragment.context).isLoggedIn) {
                    fragment.fetchCart()
                } else {
                    fragment.activity.launchHomeFragment()
                }
            } else {
                // The updated banner from the view model and the fragment's fulfillment and
                // cross-button flags are passed on to the mismatch screen.
                fragment.openBannerMismatchFragment(
                    fragment.viewModel.bannerUpdated,
                    fragment.isFromFulfillment,
                    fragment.showCrossButton
                )
            }
        } else {
            // The first listener retries and the second only dismisses the dialog; the error code
            // and message come from the failed result.
            fragment.displayError(profileUpdateResponseDataWrapper.errorCode,
                profileUpdateResponseDataWrapper.message, { _, _ ->
                    fragment.startProgressDialog(
                        fragment.context?.getString(R.string.dialog_downloading_message),
                        fragment.context
                    )
                    // Retries the same update while showing the downloading message.
                    fragment.viewModel.updatePreference()
                }, { dialog: DialogInterface, _ -> dialog.dismiss() }, 17)
        }
    }
}
