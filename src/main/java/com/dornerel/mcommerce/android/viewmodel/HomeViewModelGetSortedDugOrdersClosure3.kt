/*
 * Gives the sort key for an order: displayEndTS parsed with HomeViewModel's inputDateFormat, as
 * epoch milliseconds.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.order.OrderDetails

internal object HomeViewModelGetSortedDugOrdersClosure3 : (OrderDetails) -> Long  {
    override fun invoke(it: OrderDetails): Long = HomeViewModel.Companion.inputDateFormat.parse(it.displayEndTS).time
}
