/*
 * Applies the result of one cart item update on the UI as a Runnable. On success it copies the
 * adapter's products into the view model, refreshes both badges and lowers the pending-update
 * count. Once that count is below one, it resets the count to zero and updates the summary, using
 * the summary from the event when one is present and fetching it again otherwise. On a network
 * error it stops the refresh indicator and shows an error dialog instead.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.accessibility.AccessibilityEvent
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class PLMyShoppingCartFragmentMVVMOnEventClosure(val owner: PLMyShoppingCartFragmentMVVM, private val event: CartItemUpdateEvent) : Runnable {
    public override fun run() {
        if (null == event.networkError) {
            if (owner.adapter != null) {
                owner.mViewModel.setCartItems(owner.adapter!!.productObj)
                owner.adapter?.notifyDataSetChanged()
            }
            if (null != owner.frag) {
                owner.frag?.updateCartBadge()
            }
            owner.updateCartBadge()
            owner.decrementItemUpdateCount()
            // A missing entry defaults to 1, which skips the summary step, so only a stored count
            // below 1 triggers the summary refresh.
            if ((owner.itemUpdateMapCount[PLMyShoppingCartFragmentMVVM.UPDATE_MAP_KEY] ?: 1) < 1) {
                LogAdapter.verbose(
                    owner.TAG,
                    "fetchCartSummaryData: " + owner.itemUpdateMapCount.toString()
                )
                owner.itemUpdateMapCount[PLMyShoppingCartFragmentMVVM.UPDATE_MAP_KEY] = 0
                if (event.cartSummary != null) {
                    owner.cartSummaryData = event.cartSummary
                    owner.mViewModel.updateCartSummary(event.cartSummary)
                } else {
                    owner.mViewModel.fetchCartSummary()
                }
            }
            if (null != owner.frag) {
                owner.frag?.updateCartBadge()
            }
        } else {
            owner.stopRefreshDialog()
            owner.displayError(
                event.networkError.errorCode, event.networkError.errorString,
                DialogInterface.OnClickListener { _, _ -> },
                DialogInterface.OnClickListener { di, _ -> di.dismiss() },
                17
            )
        }
        // When the first updated product id is no longer found in Settings, the item counts as
        // removed: the removal is announced and focus moves to the row at the stored removed
        // position.
        if (event.updatedProductIds.isNotEmpty() && null == Settings.doesProductIdExist(event.updatedProductIds[0])) {
            owner.announceItemRemoved()
            val preferences = CartPreferences(Settings.GetSingltone().appContext)
            if (owner.recyclerView != null) {
                val view = owner.recyclerView?.getChildAt(preferences.removedItemPosition)
                view?.requestFocus()
            }
            if (owner.recyclerView != null) {
                val itemView = owner.recyclerView?.getChildAt(preferences.removedItemPosition)
                itemView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

}
