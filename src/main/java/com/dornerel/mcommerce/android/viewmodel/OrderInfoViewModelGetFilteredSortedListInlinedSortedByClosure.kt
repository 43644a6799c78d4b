/*
 * Orders pairs by the time parsed from their first element, earliest first.
 */
package com.dornerel.mcommerce.android.viewmodel

import kotlin.comparisons.compareValues

class OrderInfoViewModelGetFilteredSortedListInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each element must be a Pair with a String first that dateFormat can parse, or this line
        // throws.
        val d1 = OrderInfoViewModel.dateFormat.parse((o1 as Pair<*, *>).first as String)
        val d2 = OrderInfoViewModel.dateFormat.parse((o2 as Pair<*, *>).first as String)
        return compareValues(d1.time, d2.time)
    }
}
