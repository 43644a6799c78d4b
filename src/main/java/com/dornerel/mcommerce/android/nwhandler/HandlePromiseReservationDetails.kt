/*
 * Reads the reservation details for a store by appending the store id to a fixed path; only the
 * response type and endpoint are overridden.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.SlotDetails

class HandlePromiseReservationDetails(
    delegate: Delegate<SlotDetails>?,
    private val storeId: String)
    : PromiseHandlerBase<SlotDetails>(delegate) {
    override fun getResponseType() = SlotDetails::class.java

    override fun getEndPoint() = "$END_POINT$storeId"

    private companion object {
        const val END_POINT = "/slots/reservationDetails/"
    }
}
