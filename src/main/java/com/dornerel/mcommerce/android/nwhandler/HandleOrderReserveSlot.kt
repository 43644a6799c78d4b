/*
 * POSTs a slot reservation for an existing order to the V2 order service at
 * /orders/{storeId}/{orderId}/reserve. The body is a SlotReservationRequest carrying only
 * deliveryType and slotId, written out as JSON by Gson. The Slots reply is accepted only when it
 * includes an orderSummary. When Utils.isPpbcEnabled() is true, a clientId header is added after
 * the base headers.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.slot.SlotReservationRequest
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.Utils

class HandleOrderReserveSlot(delegate: NWHandlerBaseNetworkModule.Delegate<Slots>?,
                             val storeId: String,
                             val orderId: String,
                             val slotId: String,
                             val deliveryType: String): ErumsHandlerBase<Slots>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getEndPoint(): String = "/orders/$storeId" + "/$orderId" + "/reserve"

    override fun getResponseType(): Class<Slots> = Slots::class.java

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2


    override fun getRequestData(): String
    {
        // The fields left unnamed keep their defaults. If those defaults are null, Gson's default
        // settings leave them out of the JSON body.
        val reservation = SlotReservationRequest(deliveryType = deliveryType, slotId = slotId)

        val gson = Gson()
        return gson.toJson(reservation)
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    /**
     * Validity depends on orderSummary, not on availableSlots, because a reservation reply is
     * judged by the order it updates.
     */
    override fun isValidResponse(response: Slots?): Boolean {
        return (response?.orderSummary != null)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        list.addAll(super.getHeaders())
        if(Utils.isPpbcEnabled()){
            list.add("clientId" to "cc")
        }
        return list
    }

}
