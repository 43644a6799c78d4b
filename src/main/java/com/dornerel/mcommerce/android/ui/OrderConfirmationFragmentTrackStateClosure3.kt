/*
 * Formats one order item as a single string with its fields joined by semicolons.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.order.OrderItems

internal object OrderConfirmationFragmentTrackStateClosure3 : (OrderItems) -> String {
    override fun invoke(it: OrderItems): String {
        // The result starts with an empty field. For example, id "A", quantity 2 and totalPrice
        // 9.5 give ";A;2;9.5". A missing id becomes empty and a missing quantity becomes 0.
        return StringBuilder().append(';')
            .append(it.itemId ?: "").append(';')
            .append(it.quantity ?: 0).append(';')
            .append(it.totalPrice)
            .toString()
    }
}
