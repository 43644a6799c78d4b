/*
 * Callbacks for date and time slot pickers, each with an empty default so listeners override only
 * the events they need.
 */
package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

interface OrderInfoPickerListener {
    fun onDatePickerItemSelected(item: OrderSlotDate, index: Int) {}
    fun onDatePickerLoaded() {}
    fun onTimePickerItemSelected(item: OrderSlotTime) {}
    fun onTimePickerLoaded() {}
}
