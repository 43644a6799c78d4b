/*
 * Fetches the available slots for a date from the slots service before any order exists. It builds
 * its query from scratch: the store, date, slot plan, service type and delivery type, plus the
 * isVIP value only when one is given. A reply counts as valid only when availableSlots is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.Slots

class HandlePrebookGetAvailableSlotsByDate(delegate:NWHandlerBaseNetworkModule.Delegate<Slots>?,
                         val date : String,
                         val storeId: String,
                         val serviceType:String,
                         val deliveryType:String,
                         val slotPlan : String,
                         val isVIP : String? = null) : ErumsHandlerBase<Slots> (delegate)
{
    override fun getResponseType(): Class<Slots> = Slots::class.java

    override fun getEndPoint(): String = "/slots/availableSlots/$storeId"

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The list starts empty rather than from the parent's query parameters, so only these
        // pairs are sent. Note that storeId appears in both the path and the query.
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair("storeId", storeId))
        list.add(Pair("slotDate", date))
        list.add(Pair("slotPlan", slotPlan))
        list.add(Pair("serviceType", serviceType))
        list.add(Pair("deliveryType", deliveryType))
        // When isVIP is null, no pair is added at all, rather than an empty value.
        if (isVIP != null) {
            list.add(Pair(IS_VIP, isVIP))
        }
        return list
    }

    override fun isValidResponse(response: Slots?): Boolean {
        return (response?.availableSlots != null)
    }

    override fun getService(): Int {
        return SLOTS_SERVICES
    }


}
