/*
 * Requests the available slots for one date. The date, item count and service type are sent as
 * query parameters on a fixed path, not in the path or a body.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.Slots

class HandlePromisePrebookGetAvailableSlotsByDate(delegate: Delegate<Slots>?,
                                                  val date: String,
                                                  val itemCount: String,
                                                  val serviceType :String
)
    : PromiseHandlerBase<Slots>(delegate) {
    override fun getResponseType() = Slots::class.java

    override fun getEndPoint() = END_POINT

    /**
     * The three pairs are appended after whatever the base class supplies, in the order
     * fulfillmentType, itemCount, slotDate. The serviceType value is sent under the
     * fulfillmentType key.
     */
    override fun getQueryParameters()= super.getQueryParameters()+
            listOf(FULFILLMENT_TYPE to serviceType,ITEM_COUNT to itemCount,SLOT_DATE to date)


    override fun isValidResponse(response: Slots?) = response?.availableSlots != null

    companion object {
        private const val END_POINT = "/slots/availableSlots"
        private const val ITEM_COUNT = "itemCount"
        private const val FULFILLMENT_TYPE = "fulfillmentType"
        private const val SLOT_DATE = "slotDate"
    }
}
