/*
 * Display modes for the time picker; ETATimePickerAdapter restyles rows only for HOUR_MINUTE.
 */
package com.dornerel.fulfillment.dugarrival.adapter

enum class TIME {
    HOUR_MINUTE,
    HOUR
}
