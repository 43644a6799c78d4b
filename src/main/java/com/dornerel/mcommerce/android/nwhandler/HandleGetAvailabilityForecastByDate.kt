/*
 * Asks the slots service for an availability forecast for one store, starting date, service type,
 * delivery type and slot plan over a number of days. The result goes to a SuspendedDelegate. A
 * response counts as valid only when availableSlots is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast

class HandleGetAvailabilityForecastByDate(delegate: SuspendedDelegate<AvailabilityForecast>?,
                                          val date: String, val storeId: String, val serviceType: String,
                                          val deliveryType: String, val slotDays: Int, val slotPlan: String) : ErumsHandlerBase<AvailabilityForecast>(delegate) {

    override fun getResponseType() = AvailabilityForecast::class.java

    override fun getEndPoint(): String = "/slots/availabilityForecast"

    override fun getService(): Int = SLOTS_SERVICES

    /**
     * All six parameters are always sent, and slotDays is written as a decimal string, for example
     * 7 becomes "7".
     */
    override fun getQueryParameters() = ArrayList<Pair<String, String>>(super.getQueryParameters()).apply {
        add(Pair("storeId", storeId))
        add(Pair("slotDate", date))
        add(Pair("serviceType", serviceType))
        add(Pair("deliveryType", deliveryType))
        add(Pair("slotPlan", slotPlan))
        add(Pair("slotDays", slotDays.toString()))
    }

    override fun isValidResponse(response: AvailabilityForecast?): Boolean = response?.availableSlots != null
}
