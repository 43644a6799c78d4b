/*
 * Feeds a list of time strings into a ListPickerView through its ListPickerHandler contract and
 * relays load and selection events to an ETAPickerListener. Each row is a TimeViewHolder that
 * wraps a single TextView showing the raw string. The TIME mode chosen at construction is read on
 * every bind and decides whether a row is restyled with start alignment and an extra start margin.
 */
package com.dornerel.fulfillment.dugarrival.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.coreui.customviews.horizontalProgressStepBar.getPx
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.customview.ETATimePicker

/**
 * The time mode defaults to HOUR_MINUTE, so callers wanting the unstyled rows must pass TIME.HOUR
 * explicitly.
 */
class ETATimePickerAdapter(private val timePicker: ETATimePicker, private val listener: ETAPickerListener, private val time: TIME = TIME.HOUR_MINUTE) :
    ListPickerView.ListPickerHandler<String> {

    override fun onItemsLoaded() {
        listener.onTimePickerLoaded()
    }

    /**
     * A null selection is dropped without calling the listener, and the index is never forwarded.
     */
    override fun onItemSelected(selectedItem: String?, index: Int) {
        selectedItem?.let {
            listener.onTimePickerItemSelected(selectedItem)
        }

    }

    override fun getItemLayout() = R.layout.manual_eta_time_picker_item

    override fun onCreateViewHolder(itemView: View): TimeViewHolder {
        val timeTv = itemView.findViewById<TextView>(R.id.timeTv)
        return TimeViewHolder(itemView, timeTv)
    }

    override fun bindItem(viewHolder: ListPickerView.ViewHolder, item: String, position: Int) {
        // The cast assumes every holder was produced by onCreateViewHolder in this adapter.
        val timeHolder = viewHolder as TimeViewHolder
        timeHolder.timeTextView.text = item
        // Only HOUR_MINUTE rows are restyled; HOUR rows keep whatever gravity and margins the item
        // layout defines.
        if (time == TIME.HOUR_MINUTE) {
        timeHolder.timeTextView.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Casting to MarginLayoutParams throws ClassCastException if the row's parent supplies
            // params without margins.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 32.getPx()
            }
        }
    }
    }

    override fun getContentDescriptionByItem(item: String): String = item

    override fun onListItemFocused() {
        // Focusing an item marks the picker's listView as important for accessibility.
        timePicker.listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun isAccessibilityEnabled() =  false

    class TimeViewHolder(override val itemView: View,val timeTextView: TextView) :
        ListPickerView.ViewHolder(itemView)
}
