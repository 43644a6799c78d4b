package com.dornerel.mcommerce.android

import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.ui.OrderInfoFragment
import java.time.LocalDate
import java.time.ZoneId

/** Turns the slot screen's day wheel to tomorrow: today's windows may all have begun. */
internal fun OrderInfoFragment.pickTomorrow() {
    val tomorrow = LocalDate.now().plusDays(1)
    binding.datePicker.setSelectedIndex(binding.datePicker.items.indexOfFirst { (it as OrderSlotDate).ts.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == tomorrow }, false)
}
