/*
 * Formats one order item as a single string, with a marker of one or two characters before each
 * field.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.order.OrderItems

internal object OrderConfirmationFragmentTrackStateClosure6 : (OrderItems) -> String {
    override fun invoke(it: OrderItems): String {
        // For example, id "A", name "Cap", quantity 2 and price 5 give "iA'snCap'q2'p5". A missing
        // id or name becomes empty, and a missing quantity or price becomes 0.
        return StringBuilder().append('i').append(it.itemId ?: "").append("'s")
            .append('n').append(it.name ?: "").append("'q")
            .append(it.quantity ?: 0).append("'p")
            .append(it.price ?: 0)
            .toString()
    }
}
