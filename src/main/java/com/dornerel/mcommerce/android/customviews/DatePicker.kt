/*
 * A ListPickerView whose items are OrderSlotDate values; it adds nothing beyond fixing that item
 * type.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet

import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

class DatePicker(context: Context?, attrs: AttributeSet?) : ListPickerView<OrderSlotDate>(context, attrs)
