package com.dornerel.mcommerce.android.adapters

import android.view.View
import android.widget.TextView
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.customviews.DatePicker
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import java.text.NumberFormat
import java.util.Locale

/**
 * Draws the slot times of the order-info time picker (the window and its fee, "FREE" when the fee
 * is waived or zero) and passes its events to the listener. It holds the date picker the times
 * belong to.
 */
class TimePickerAdapter(
    private val datePicker: DatePicker,
    private val listener: OrderInfoPickerListener
) : ListPickerView.ListPickerHandler<OrderSlotTime> {

    override fun onItemsLoaded() {
        listener.onTimePickerLoaded()
    }

    override fun onItemSelected(selectedItem: OrderSlotTime?, index: Int) {
        selectedItem?.let { listener.onTimePickerItemSelected(it) }
    }

    override fun getItemLayout() = android.R.layout.simple_list_item_1

    override fun onCreateViewHolder(itemView: View): ListPickerView.ViewHolder =
        TimeViewHolder(itemView, itemView.findViewById(android.R.id.text1))

    /**
     * The row text and the screen reader text are the same string.
     */
    override fun bindItem(viewHolder: ListPickerView.ViewHolder, item: OrderSlotTime, position: Int) {
        (viewHolder as TimeViewHolder).textView.text = getContentDescriptionByItem(item)
    }

    override fun getContentDescriptionByItem(item: OrderSlotTime): String {
        // A waived fee shows FREE whatever its amount, and a fee of exactly 0.0 also shows FREE.
        // Otherwise the fee uses US currency format, so 2.5 reads "$2.50" after the time.
        val fee = if (item.feeWaved || item.fee == 0.0) "FREE"
        else NumberFormat.getCurrencyInstance(Locale.US).format(item.fee)
        return "${item.time} $fee"
    }

    class TimeViewHolder(override val itemView: View, val textView: TextView) : ListPickerView.ViewHolder(itemView)
}
