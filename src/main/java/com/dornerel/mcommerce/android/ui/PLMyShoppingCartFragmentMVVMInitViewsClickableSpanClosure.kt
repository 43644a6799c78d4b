package com.dornerel.mcommerce.android.ui

import android.text.style.ClickableSpan
import android.view.View

/**
 * [ClickableSpan] implementation that does nothing.
 */
class PLMyShoppingCartFragmentMVVMInitViewsClickableSpanClosure : ClickableSpan() {
    /**
     * Empty on purpose so the span can be styled as a link without acting on a tap.
     */
    override fun onClick(widget: View) {
        // Do nothing when clicked
    }
}
