/*
 * Asks for the slot availability forecast of one fulfillment type, optionally narrowed to a date,
 * using query parameters on a fixed path.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast

class HandlePromiseSlotsAvailabilityForecast(
    delegate: SuspendedDelegate<AvailabilityForecast>,
    private val fulfillmentType: String,
    private val slotDate: String?
) : PromiseHandlerBase<AvailabilityForecast>(delegate) {
    override fun getResponseType() = AvailabilityForecast::class.java

    override fun getEndPoint() = END_POINT

    /**
     * fulfillmentType is always appended after the base parameters, but slotDate is added only
     * when it is non-null. A null date therefore adds one pair instead of two.
     */
    override fun getQueryParameters() = super.getQueryParameters() + buildList {
        add(FULFILLMENT_TYPE to fulfillmentType)
        slotDate?.let { add(SLOT_DATE to it) }
    }

    companion object {
        private const val END_POINT = "/slots/availabilityForecast"
        const val FULFILLMENT_TYPE = "fulfillmentType"
        const val SLOT_DATE = "slotDate"
    }
}
