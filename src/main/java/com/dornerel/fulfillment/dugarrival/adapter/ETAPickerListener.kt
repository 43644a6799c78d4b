/*
 * Callbacks for time-picker selection and load events, both defaulting to no-ops.
 */
package com.dornerel.fulfillment.dugarrival.adapter

interface ETAPickerListener {
    fun onTimePickerItemSelected(item: String) {}

    fun onTimePickerLoaded() {}
}
