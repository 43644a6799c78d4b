package com.dornerel.mcommerce.android.ui

import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AlertDialog

import com.dornerel.mcommerce.android.R

/**
 * Announces the sort dialog and then focuses the currently selected sort option.
 */
internal class BaseProductListFragmentShowAlertWithOptionsInlinedWithLambda2(private val dialog: AlertDialog,
                                     private val fragment: BaseProductListFragment<*>) : Runnable {
    override fun run() {
        // The announcement is spoken first, and focus moves 300 ms later so it does not cut the
        // announcement off.
        dialog.listView.announceForAccessibility(fragment.getString(R.string.sort_by_dialog_show))
        // getChildAt returns only visible rows; if currentSortPosition is off screen this is null
        // and the focus step is skipped.
        dialog.listView.getChildAt(fragment.currentSortPosition)?.postDelayed({
            dialog.listView.getChildAt(fragment.currentSortPosition)?.requestFocus()
            dialog.listView.getChildAt(fragment.currentSortPosition)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            dialog.listView.getChildAt(fragment.currentSortPosition)?.isFocusableInTouchMode = true
        }, 300)
    }
}
