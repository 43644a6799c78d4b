/*
 * Runnable that requests focus on the held TextView, then sends a view-focused accessibility event
 * so it is announced.
 */
package com.dornerel.authenticator.registration.ui

import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

internal class RegistrationFragmentOnNWEmailErrorClosure2x1(
    private val view: TextView
) : Runnable
{
    override fun run()
    {
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
