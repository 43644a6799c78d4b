/*
 * Binding adapter for the "data" attribute: replaces ListPickerView items only with a non-null,
 * non-empty list.
 */
package com.dornerel.coreui.util

import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.ListPicker.ListPickerView

@BindingAdapter("data")
fun <T> ListPickerView<T>.setListPickerViewProperties(data : List<T>?){
    data?.let {
        if(it.isNotEmpty())
            items = data
    }
}
