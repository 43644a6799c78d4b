/*
 * When run, it clears and then re-requests focus on the given view and sends a view-focused
 * accessibility event. Only after that does it make the view focusable in touch mode.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Moves accessibility focus onto the given view.
 */
internal class BaseProductListFragmentShowAlertWithOptionsInlinedWithLambda1x1(private val view: View) : java.lang.Runnable {
    override fun run() {
        view.clearFocus()
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        view.isFocusableInTouchMode =true
    }
}
