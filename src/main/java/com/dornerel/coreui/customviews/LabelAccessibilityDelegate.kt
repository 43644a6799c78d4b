package com.dornerel.coreui.customviews

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Tells screen readers that the host is labelled by a view outside the form field.
 */
class LabelAccessibilityDelegate(private val label: View) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // super fills the default node fields first. Only the labelled-by link is added on top.
        info.setLabeledBy(label)
    }
}
