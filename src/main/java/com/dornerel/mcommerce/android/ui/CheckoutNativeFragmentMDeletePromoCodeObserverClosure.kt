/*
 * Handles the result of removing a promo code: on success it clears the pending promo code in the
 * view model and refetches the checkout, and on failure it shows an error dialog offering to retry
 * the removal.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Observer to handle delete promo code changes
 */
class CheckoutNativeFragmentMDeletePromoCodeObserverClosure<T>(private val fragment: CheckoutNativeFragment) :
    Observer<DataWrapper<Checkout>> {
    override fun onChanged(wrapper: DataWrapper<Checkout>) {
        wrapper?.apply {
            fragment.apply {
                // Closed first for both outcomes; the retry button opens a new one.
                endProgressDialog()
                if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                    mViewModel.deletePromoCode = null
                    fetchCheckout()
                } else {
                    displayError(
                        wrapper.errorCode, wrapper.message,
                        DialogInterface.OnClickListener { _, _ ->
                            startProgressDialog(context?.getString(R.string.please_wait), context)
                            // Retries the removal through the view model method, not through the
                            // deletePromoCode field that is cleared on success.
                            mViewModel.deletePromoCode()
                        },
                        DialogInterface.OnClickListener { di, _ -> di.dismiss() },
                        Gravity.CENTER
                    )
                }
            }
        }
    }
}
