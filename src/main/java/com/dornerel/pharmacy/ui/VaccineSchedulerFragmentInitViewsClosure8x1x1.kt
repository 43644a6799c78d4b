/*
 * Runnable that gives the stored view input focus and then accessibility focus, in that order,
 * each time it runs.
 */
package com.dornerel.pharmacy.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class VaccineSchedulerFragmentInitViewsClosure8x1x1(view: View) : Runnable {

    private val view: View

    init {
        this.view = view
    }

    override fun run() {
        view.requestFocus()
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
