/*
 * Handles the result of placing an order. On success in checkout mode, it sends a purchase
 * analytics event with revenue, fulfillment type and item ids, and tracks the order id. Then, in
 * either mode, it clears the global-sub flag in cart preferences, refreshes the summary count and
 * opens the confirmation page. On failure it shows either a section error or a generic dialog. The
 * generic dialog's retry button shows a progress dialog again and repeats placeOrder or
 * confirmOrderChanges, depending on mode.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Features

internal class CheckoutNativeFragmentMOrderObserverClosure<T>(val fragment: CheckoutNativeFragment) : Observer<DataWrapper<PlaceOrderResponse>> {
    override fun onChanged(t: DataWrapper<PlaceOrderResponse>) {
        t?.let {
            // The progress dialog is closed for both outcomes, before any error UI appears.
            fragment.endProgressDialog()
            if (it.status === DataWrapper.STATUS.SUCCESS) {
                // Purchase tracking happens only in checkout mode, not when editing an existing
                // order.
                if (fragment.mViewModel.isCheckoutMode) {
                    val afParams: MutableMap<String, Any>
                    afParams = HashMap()
                    // With WYSIWYG1B on and the order flagged WYSIWYG, revenue is the
                    // strike-through price; otherwise it is totalBasePrice, and a missing value
                    // gives the string "0.0".
                    afParams[AppsFlyerEvent.REVENUE] = (if(Features.WYSIWYG1B) {
                        if(it.data?.order?.isWYSIWYGEnabled == true) {
                            it.data?.wysiwygOrderSummary?.strikeThroughPrice ?: 0.0
                        } else {
                            it.data?.orderSummary?.totalBasePrice ?: 0.0
                        }
                    } else {
                        it.data?.orderSummary?.totalBasePrice ?: 0.0
                    }).toString()
                    // The fulfillment type comes from the checkout LiveData, not from this
                    // response, and is lowercased; it is empty when absent.
                    afParams[AppsFlyerEvent.FULFILLMENT_TYPE] = fragment.mViewModel.checkout.value?.data?.serviceType?.lowercase() ?: ""
                    afParams[AppsFlyerEvent.CONTENT_ID] = fragment.createItemIdArray(it.data?.order?.orders)
                    AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_PURCHASE, afParams)
                    fragment.mViewModel.trackButtonReference(it.data?.order?.orderId)
                }
                CartPreferences(fragment.context).setIsGlobalSubChecked(false)
                fragment.mViewModel.updateOrderSummaryCount()
                fragment.openOrderConfirmationPage()
            } else if (it.status === DataWrapper.STATUS.FAILED) {
                if (it.customErrorObject != null) {
                    // A nonzero result routes the error to a section-level display, and zero falls
                    // back to the generic error dialog.
                    if ((fragment.mViewModel.verifyPlaceOrderErrors(it.customErrorObject as NetworkError)) != 0) {
                        fragment.displaySectionError(it.customErrorObject as NetworkError,
                                CheckoutNativeFragmentMOrderObserverSpecialInlinedLetLambda1x4(it.customErrorObject, it, this))
                    } else {
                        fragment.displayError(it.errorCode, it.message,
                                CheckoutNativeFragmentMOrderObserverSpecialInlinedLetLambda1x3(it, this),
                                { dialog: DialogInterface, _ -> dialog.dismiss() }, 17)
                    }
                } else {
                    // With no custom error object, the positive button retries. It shows "please
                    // wait", then either places the order again in checkout mode or confirms the
                    // edits otherwise.
                    fragment.displayError(it.errorCode, it.message, { _: DialogInterface, _ ->
                        fragment.startProgressDialog(
                                fragment.context?.getString(R.string.please_wait),
                                fragment.context
                        )
                        if (fragment.mViewModel.isCheckoutMode) {
                            fragment.mViewModel.placeOrder()
                        } else {
                            fragment.confirmOrderChanges()
                        }
                    }, { dialog: DialogInterface, _ ->
                        dialog.dismiss()
                    }, 17)
                }
            }
        }
    }
}
