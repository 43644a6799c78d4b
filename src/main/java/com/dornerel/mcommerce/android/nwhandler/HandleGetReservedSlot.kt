package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.SlotDetails

class HandleGetReservedSlot(delegate: NWHandlerBaseNetworkModule.Delegate<SlotDetails>?,
    val storeId: String
): ErumsHandlerBase<SlotDetails>(delegate) {
    /**
     * The reservation is looked up by store only, not by order.
     */
    override fun getEndPoint() = "/slots/reservationDetails/$storeId"
    override fun getResponseType() = SlotDetails::class.java
    override fun getService(): Int {
        // Service number used by the base handler; it differs from the reschedule handler's ORDER_SERVICES.
        return SLOTS_SERVICES

    }
}
