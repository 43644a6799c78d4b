@file:JvmName("DataBindingAdapter")

package com.dornerel.mcommerce.android.util

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.model.order.OrderDetails

/**
 * The link of a pending order that is edited on the web site: its text, and a tap hands the order
 * to the listener.
 */
@BindingAdapter("snapEbtGotoWebText", "clickListener", "order")
fun setSnapEbt2ClickToGotoWebPage(
    textView: TextView,
    text: String?,
    clickListener: OrderHistoryAdapter.OnEditClickListener?,
    order: OrderDetails?
) {
    textView.text = text
    // A listener is set even without an order; a tap then does nothing, as it does with no
    // listener.
    textView.setOnClickListener { view ->
        if (order != null) clickListener?.onClickSnapEditOrder(view, order)
    }
}
