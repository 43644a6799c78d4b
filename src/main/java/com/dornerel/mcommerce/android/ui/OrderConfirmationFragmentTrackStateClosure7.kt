/*
 * Formats one order item as a string that starts with "ois=", followed by id, quantity and price
 * separated by pipes.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.order.OrderItems

internal object OrderConfirmationFragmentTrackStateClosure7 : (OrderItems) -> String {
    override fun invoke(it: OrderItems): String {
        // For example, id "A", quantity 2 and price 5 give "ois=A|2|5". A missing id becomes
        // empty, and a missing quantity or price becomes 0.
        return StringBuilder("ois=")
            .append(it.itemId ?: "").append('|')
            .append(it.quantity ?: 0).append('|')
            .append(it.price ?: 0)
            .toString()
    }
}
