/*
 * Handles each cart fetch result for the cart screen. A missing cart or a failed status marks the
 * substitution state as failed and shows an error dialog whose positive button fetches again.
 * Otherwise it refreshes the cart badges, the view model's cart and footer data, tracking and the
 * total's sizing. Either way it stops the pull-to-refresh spinner, and after the list's next
 * layout pass it stops the cart load timer.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsScreen

class FetchDataObserver(private val fragment: CartFragment) :
    Observer<DataWrapper<Cart>> {

    override fun onChanged(result: DataWrapper<Cart>) {
        // A null cart counts as a failure even when the status reports success.
        if (result.data == null || result.status == DataWrapper.STATUS.FAILED) {
            fragment.viewModel.globalNoSubstitutionFailed = true
            fragment.displayError(
                result.errorCode,
                result.message,
                DialogInterface.OnClickListener { _, _ -> fragment.fetchData() },
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER
            )
        } else {
            fragment.updateCartBadge()
            fragment.previousFragment?.updateCartBadge()
            fragment.viewModel.globalNoSubstitutionFailed = false
            fragment.viewModel.updateCartData(result.data)
            fragment.viewModel.updateFooterData(result.data?.cartSummary)
            fragment.viewModel.trackState()
            fragment.setEstimatedTotalAutoSizeable()
        }

        // Hide pull to refresh spinner on completion
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
            isRefreshing = false
        }

        // Stop load timer on completion
        fragment.view!!.findViewById<RecyclerView>(R.id.cartItems)?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the timer is stopped at
                    // most once per result. The stop is skipped while the fragment is hidden.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!fragment.isHidden) {
                        AnalyticsModuleHelper.stopScreenLoadTimer(
                            AnalyticsScreen.CART
                        )
                    }
                }
            })

        }
    }
}
