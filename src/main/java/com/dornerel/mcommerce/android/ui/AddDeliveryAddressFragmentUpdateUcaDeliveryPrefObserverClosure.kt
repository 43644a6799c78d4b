/*
 * Observes the result of a delivery-preference update on the add-delivery-address screen and
 * decides where to navigate next. On success it calls fetchCart. When isSameBanner is false, it
 * opens the cross-banner app and goes back. Otherwise it pops the order-info or checkout back
 * stack entry, depending on which flow opened the screen. On failure it shows a centered error
 * dialog.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class AddDeliveryAddressFragmentUpdateUcaDeliveryPrefObserverClosure<T>(private val fragment: AddDeliveryAddressFragment) :
    Observer<DataWrapper<ProfileResponse>> {
    override fun onChanged(dataWrapper: DataWrapper<ProfileResponse>) {
        // Loading is hidden for every emission before the status is checked, on success and on
        // failure alike.
        dataWrapper?.let {
            fragment.hideLoading()
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                fragment.viewModel.fetchCart()
                if (!fragment.viewModel.isSameBanner()) {
                    fragment.openCrossBannerApp()
                    fragment.goBack()
                    if (fragment.viewModel.isFromCheckout) {
                        fragment.openAddressBookFragment()
                    }
                } else {
                    if (fragment.viewModel.isFromOrderInfo) {
                        // POP_BACK_STACK_INCLUSIVE removes the tagged entry itself as well as
                        // everything above it.
                        fragment.activity.supportFragmentManager.popBackStack(
                            "checkoutOrderInfoUpdate",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else if (fragment.viewModel.isFromCheckout) {
                        fragment.activity.supportFragmentManager.popBackStack(
                            "checkout",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        // The order info page is reopened only when a checkout bundle was passed
                        // in.
                        if (fragment.checkoutBundle != null) {
                            fragment.openOrderInfoPage()
                        }
                    } else {
                        fragment.goBack()
                    }
                    // Offers and feature flags are refetched only on the same-banner path.
                    fragment.activity?.fetchJ4UOffers()
                    fragment.activity.fetchFeatureFlags()
                }
            } else {
                // The positive button retries by calling updateUcaAddressPref again; the negative
                // button only dismisses.
                fragment.displayError(dataWrapper.errorCode, dataWrapper.message,
                    DialogInterface.OnClickListener { _, _ -> fragment.viewModel.updateUcaAddressPref() },
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                    Gravity.CENTER)
            }
        }
    }

}
