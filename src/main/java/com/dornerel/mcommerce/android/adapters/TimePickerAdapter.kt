package com.dornerel.mcommerce.android.adapters

import android.view.View
import android.widget.TextView

import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.DatePicker
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

/**
 * Bridges the slot time picker to OrderInfoPickerListener; each item shows the window and its
 * fee. Once a time item has accessibility focus, the date picker beside it is made reachable too.
 */
class TimePickerAdapter(private val datePicker: DatePicker, private val listener: OrderInfoPickerListener) :
    ListPickerView.ListPickerHandler<OrderSlotTime> {

    override fun onItemsLoaded() {
        listener.onTimePickerLoaded()
    }

    override fun onItemSelected(selectedItem: OrderSlotTime?, index: Int) {
        selectedItem?.let {
            listener.onTimePickerItemSelected(it)
        }
    }

    override fun getItemLayout() = R.layout.order_info_time_picker_item

    override fun onCreateViewHolder(itemView: View): TimeViewHolder =
        TimeViewHolder(itemView, itemView.findViewById(R.id.tvPickerTime), itemView.findViewById(R.id.tvPickerFee))

    override fun bindItem(viewHolder: ListPickerView.ViewHolder, item: OrderSlotTime, position: Int) {
        val timeHolder = viewHolder as TimeViewHolder
        timeHolder.timeTextView.text = item.time
        timeHolder.feeTextView.text = getFeeText(item)
    }

    override fun getContentDescriptionByItem(item: OrderSlotTime): String = "${item.time} ${getFeeText(item)}"

    override fun onListItemFocused() {
        datePicker.listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * A waived fee shows as $0.00, for example a 9.95 fee with feeWaved true.
     */
    private fun getFeeText(item: OrderSlotTime): String =
        String.format("$%.2f", if (item.feeWaved) 0.0 else item.fee)

    class TimeViewHolder(override val itemView: View, val timeTextView: TextView, val feeTextView: TextView) :
        ListPickerView.ViewHolder(itemView)
}
