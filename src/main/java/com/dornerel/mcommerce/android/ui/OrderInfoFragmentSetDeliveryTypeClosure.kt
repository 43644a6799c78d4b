/*
 * Runnable that, when run, makes the held view send an accessibility announcement event.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent

internal class OrderInfoFragmentSetDeliveryTypeClosure(private val button: View) : Runnable {
    override fun run() {
        button.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }
}
