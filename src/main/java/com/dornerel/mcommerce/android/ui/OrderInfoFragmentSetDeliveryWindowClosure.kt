/*
 * Runnable that has the held view emit an accessibility announcement event each time it runs.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent

internal class OrderInfoFragmentSetDeliveryWindowClosure(private val button: View) : Runnable {
    override fun run() {
        button.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }
}
