/*
 * Holds one slot time with its fee and types; the fee waiver and reservation flags default to
 * false.
 */
package com.dornerel.mcommerce.android.model.slot

data class OrderSlotTime constructor(
    var slotId: String,
    var time: String,
    var fee: Double,
    var slotWindow: String?,
    var feeWaved: Boolean = false,
    var serviceType: String,
    var deliveryType: String,
    var currentlyReserved: Boolean = false
)
