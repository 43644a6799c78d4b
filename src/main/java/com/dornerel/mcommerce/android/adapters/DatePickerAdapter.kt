package com.dornerel.mcommerce.android.adapters

import android.view.View
import android.widget.TextView
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.customviews.TimePicker
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

/**
 * Draws the slot days of the order-info date picker (day over date) and passes its events to the
 * listener. It holds the time picker so a new day can move the time list back to its start.
 */
class DatePickerAdapter(
    private val timePicker: TimePicker,
    private val listener: OrderInfoPickerListener
) : ListPickerView.ListPickerHandler<OrderSlotDate> {

    override fun onItemsLoaded() {
        listener.onDatePickerLoaded()
    }

    override fun onItemSelected(selectedItem: OrderSlotDate?, index: Int) {
        timePicker.setSelectedIndex(0, false)
        selectedItem?.let { listener.onDatePickerItemSelected(it, index) }
    }

    override fun getItemLayout() = android.R.layout.simple_list_item_1

    override fun onCreateViewHolder(itemView: View): ListPickerView.ViewHolder =
        DateViewHolder(itemView, itemView.findViewById(android.R.id.text1))

    override fun bindItem(viewHolder: ListPickerView.ViewHolder, item: OrderSlotDate, position: Int) {
        (viewHolder as DateViewHolder).textView.text = "${item.day}\n${item.date}"
    }

    override fun getContentDescriptionByItem(item: OrderSlotDate): String = "${item.day} ${item.date}"

    class DateViewHolder(override val itemView: View, val textView: TextView) : ListPickerView.ViewHolder(itemView)
}
