/*
 * Runnable that moves input focus and then accessibility focus to the stored button, and only
 * afterwards sends the fragment's pharmacy_selected string resource through
 * sendAccessibilityMessage.
 */
package com.dornerel.pharmacy.ui

import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatButton
import com.dornerel.pharmacy.R

class VaccinesListFragmentOnItemClickInlinedLetLambda1(view: AppCompatButton, fragment: VaccinesListFragment) :
    Runnable {

    private val view: AppCompatButton
    private val fragment: VaccinesListFragment

    init {
        this.view = view
        this.fragment = fragment
    }

    override fun run() {
        view.requestFocus()
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        val selectedText: String = fragment.resources.getString(R.string.pharmacy_selected)
        fragment.sendAccessibilityMessage(selectedText)
    }
}
