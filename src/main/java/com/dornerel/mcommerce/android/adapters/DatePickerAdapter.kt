package com.dornerel.mcommerce.android.adapters

import android.view.View
import android.widget.TextView

import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.TimePicker
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

/**
 * Bridges the slot date picker to OrderInfoPickerListener. Once a date item has accessibility
 * focus, the time picker beside it is made reachable too.
 */
class DatePickerAdapter(private val timePicker: TimePicker, private val listener: OrderInfoPickerListener) :
    ListPickerView.ListPickerHandler<OrderSlotDate> {

    override fun onItemsLoaded() {
        listener.onDatePickerLoaded()
    }

    /**
     * A null selection is dropped, so the listener only ever receives a date.
     */
    override fun onItemSelected(selectedItem: OrderSlotDate?, index: Int) {
        selectedItem?.let {
            listener.onDatePickerItemSelected(it, index)
        }
    }

    override fun getItemLayout() = R.layout.order_info_date_picker_item

    override fun onCreateViewHolder(itemView: View): DateViewHolder =
        DateViewHolder(itemView, itemView.findViewById(R.id.tvPickerDay), itemView.findViewById(R.id.tvPickerDate))

    override fun bindItem(viewHolder: ListPickerView.ViewHolder, item: OrderSlotDate, position: Int) {
        val dateHolder = viewHolder as DateViewHolder
        dateHolder.dayTextView.text = item.day
        dateHolder.dateTextView.text = item.date
    }

    override fun getContentDescriptionByItem(item: OrderSlotDate): String = item.toString()

    override fun onListItemFocused() {
        timePicker.listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    class DateViewHolder(override val itemView: View, val dayTextView: TextView, val dateTextView: TextView) :
        ListPickerView.ViewHolder(itemView)
}
