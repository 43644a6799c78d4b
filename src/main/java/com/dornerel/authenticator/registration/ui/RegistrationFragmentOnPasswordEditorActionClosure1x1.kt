/*
 * Runnable that requests focus on the wrapped TextView, then raises a view-focused accessibility
 * event to announce the change.
 */
package com.dornerel.authenticator.registration.ui

import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

internal class RegistrationFragmentOnPasswordEditorActionClosure1x1(
    private val view: TextView
) : Runnable
{
    override fun run()
    {
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
