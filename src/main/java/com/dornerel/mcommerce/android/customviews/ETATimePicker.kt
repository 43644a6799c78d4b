/*
 * A ListPickerView of plain strings, with no members of its own.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet

import com.dornerel.coreui.customviews.ListPicker.ListPickerView

class ETATimePicker(context: Context?, attrs: AttributeSet?) : ListPickerView<String>(context, attrs)
