package com.dornerel.mcommerce.android

import android.os.Looper
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.ui.OrderInfoFragment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

/**
 * Turns the slot screen's day wheel to tomorrow (today's windows may all have begun), once the
 * times of the day the screen opened on have come, as a shopper waits for them: a turn made while
 * they load may lose tomorrow's answer behind theirs.
 */
internal fun OrderInfoFragment.pickTomorrow() {
    // Waits at most 10 seconds, then turns the wheel anyway.
    val end = System.currentTimeMillis() + 10_000
    while (viewModel.timeLoading && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    val tomorrow = LocalDate.now().plusDays(1)
    // If tomorrow is not among the days, the index is -1.
    binding.datePicker.setSelectedIndex(binding.datePicker.items.indexOfFirst { (it as OrderSlotDate).ts.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == tomorrow }, false)
}
