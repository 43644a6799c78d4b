/*
 * Handles each cart data emission for the cart screen: it ends the progress dialog first, then on
 * success lets the view model's updateType decide between rebuilding the whole list and refreshing
 * only the summary. A full-list update removes "cart_items" from runningCartNetworkCalls,
 * refreshes both badges, installs a fresh NewMyCartAdapterMVVM and pushes the new summary. A
 * summary-only update removes "cart_summary". Both paths call executeCartAnalytics after removing
 * their key, and a one-shot global layout listener stops the cart screen load timer once the list
 * has been drawn.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.adapters.NewMyCartAdapterMVVM
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.CartViewModel

/**
 * Writes straight into the owner's adapter, cartSummaryData and runningCartNetworkCalls, so the
 * owner's other methods see the new state as soon as onChanged returns.
 */
class PLMyShoppingCartFragmentMVVMFetchDataClosure(val owner: PLMyShoppingCartFragmentMVVM) : Observer<DataWrapper<Cart>?> {
    override fun onChanged(data: DataWrapper<Cart>?) {
        owner.endProgressDialog()
        if (null != data && null != data.status && data.status == DataWrapper.STATUS.SUCCESS) {
            val view = owner.dataBinding?.recyclerView
            if (null != view) {
                // Stop the cart screen load timer once the list has been laid out
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes it fire once only; otherwise every
                        // later layout pass would stop the timer again.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // A hidden fragment skips the timer, so a refresh in the background is not
                        // counted as a cart screen load.
                        if (!owner.isHidden) {
                            AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CART)
                        }
                    }
                })
            }
            if (owner.mViewModel.updateType == CartViewModel.UpdateType.FULL_LIST) {
                owner.runningCartNetworkCalls.remove("cart_items")
                if (data.status == DataWrapper.STATUS.SUCCESS) {
                    owner.updateCartBadge()
                    if (null != owner.frag) {
                        owner.frag?.updateCartBadge()
                    }
                    // A new adapter is built on every full-list success instead of updating the
                    // old one, and it gets the view model's past-purchases flag before it is
                    // attached to the list.
                    owner.adapter = NewMyCartAdapterMVVM(owner.activity as Context?, owner.frag, owner)
                    (owner.adapter as NewMyCartAdapterMVVM).isPastPurchasesShown(owner.mViewModel.isPastPurchasesShown)
                    owner.dataBinding?.recyclerView?.adapter = owner.adapter
                    owner.cartSummaryData = data.data.cartSummary
                    owner.updateCartSummary()
                } else {
                    owner.mViewModel.notifyVariables()
                }
                owner.stopRefreshDialog()
                owner.executeCartAnalytics()
            } else if (owner.mViewModel.updateType == CartViewModel.UpdateType.SUMMARY_ONLY) {
                if (data.status == DataWrapper.STATUS.SUCCESS) {
                    owner.cartSummaryData = data.data?.cartSummary
                    owner.updateCartSummary()
                    owner.runningCartNetworkCalls.remove("cart_summary")
                    owner.executeCartAnalytics()
                    owner.mViewModel.globalNoSubstitutionFailed = false
                } else {
                    owner.mViewModel.globalNoSubstitutionFailed = true
                    LogAdapter.verbose(
                        owner.TAG, "CartSummary were not retrieved due to error: " + data.message
                    )
                    owner.runningCartNetworkCalls.remove("cart_summary")
                    owner.executeCartAnalytics()
                }
            }
            owner.mViewModel.setGlobalCheckedChangedOnResponse(data)
            // Cleared after the response is handed to the view model, so any successful emission
            // leaves globalNoSubstitutionFailed false, whichever update type ran.
            owner.mViewModel.globalNoSubstitutionFailed = false
        } else if (null != data && null != data.status && data.status == DataWrapper.STATUS.FAILED) {
            owner.stopRefreshDialog()
            owner.mViewModel.globalNoSubstitutionFailed = true
        }
    }
}
