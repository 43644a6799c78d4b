/*
 * Sort key for a slot: displayStartTS parsed with inputDateFormat into epoch milliseconds.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.slot.SlotDetails

internal object OrderInfoViewModelTimeListClosure2 : (SlotDetails) -> Long {
    override fun invoke(it: SlotDetails): Long = OrderInfoViewModel.inputDateFormat.parse(
        it.displayStartTS
    ).time
}
