/*
 * Specializes the shared list picker for OrderSlotTime items, adding no members beyond the
 * layout-inflation constructor.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

class TimePicker(context: Context, attrs: AttributeSet?) :
    ListPickerView<OrderSlotTime>(
        context,
        attrs
    )
