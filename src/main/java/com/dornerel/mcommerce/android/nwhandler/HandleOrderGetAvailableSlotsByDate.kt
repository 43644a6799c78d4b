/*
 * Requests the open delivery slots for an existing order on a given date from the V2 order
 * service. The query keeps the base handler's parameters and adds the slot date, plan, service
 * type, delivery type and a fixed module value. When Utils.isPpbcEnabled() is true, it also adds a
 * fulfillmentType, the orderId and a clientId header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.Utils

class HandleOrderGetAvailableSlotsByDate(delegate:NWHandlerBaseNetworkModule.Delegate<Slots>?,
                                         val date : String,
                                         val storeId: String,
                                         val serviceType:String,
                                         val deliveryType:String,
                                         val slotPlan : String,
                                         val orderId : String):ErumsHandlerBase<Slots>(delegate){

    override fun getResponseType(): Class<Slots> = Slots::class.java

    /**
     * For storeId "12" and orderId "A1" this gives "/orders/12/A1/slots".
     */
    override fun getEndPoint(): String = "/orders/$storeId" + "/$orderId" + "/slots"

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The list starts as a copy of the parent's parameters, so those come first and the added
        // pairs follow.
        val list = ArrayList<Pair<String, String>>(super.getQueryParameters())
        list.add(Pair("slotDate", date))
        list.add(Pair("slotPlan", slotPlan))
        list.add(Pair("serviceType", serviceType))
        list.add(Pair("deliveryType", deliveryType))
        list.add(Pair("module", "EDITSLOT"))
        if (Utils.isPpbcEnabled()) {
            // Kotlin's uppercase() uses the root locale, so "delivery" becomes "DELIVERY" on every
            // device.
            list.add(Pair("fulfillmentType", serviceType.uppercase()))
            list.add(Pair("orderId", orderId))
        }
        return list
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    /**
     * A non-null but empty availableSlots list still counts as valid; only a missing list is
     * rejected.
     */
    override fun isValidResponse(response: Slots?): Boolean {
        return (response?.availableSlots != null)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        // The base headers go in first; the clientId pair is appended only when the flag is on.
        list.addAll(super.getHeaders())
        if(Utils.isPpbcEnabled()){
            list.add("clientId" to "cc")
        }
        return list
    }

}
