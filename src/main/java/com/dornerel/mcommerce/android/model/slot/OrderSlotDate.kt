/*
 * Pairs a slot timestamp with its display day and date strings.
 */
package com.dornerel.mcommerce.android.model.slot

import java.util.Date

data class OrderSlotDate(var ts: Date, var day: String, var date: String, var possibleExpiryItems: Boolean = false, var index: Int? = null) {
    /**
     * Joins day and date with a space, so Mon and 12 give Mon 12.
     */
    override fun toString(): String {
        return "$day $date"
    }
}
