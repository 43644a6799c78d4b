/*
 * Makes an expandable product-detail section announce its state when run, using the title view
 * found inside groupView.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

internal class ProductDetailsFragmentFocusOnProductDetailSectionClosure(
    private val groupView: View?,
    private val expended: Boolean
) : Runnable {


    override fun run() {
        var title = groupView?.findViewById<TextView>(R.id.sectionTitle)
        val context = Settings.GetSingltone().appContext
        // The expended flag picks the expanded or collapsed string, filled with the title text; it
        // becomes the title's content description, is announced, and then the group signals focus.
        val contDesc = context.getString(if (expended) { R.string.product_detail_expended } else { R.string.product_detail_collapsed }, title?.text.toString())
        title?.contentDescription = contDesc
        title?.announceForAccessibility(contDesc)
        groupView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
