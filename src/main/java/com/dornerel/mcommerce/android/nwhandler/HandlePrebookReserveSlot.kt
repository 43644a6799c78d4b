/*
 * Books a slot before checkout with a POST to /slots/book/{slotId} on the slots service. The body
 * is a Gson-written SlotReservationRequest holding the cart, store and delivery type. The reply is
 * accepted only when it is non-null and carries both a reservation and a reservedSlot.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.slot.SlotReservationRequest
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse

class HandlePrebookReserveSlot(delegate: NWHandlerBaseNetworkModule.Delegate<SlotReservedResponse>?,
                               val cartId: String,
                               val storeId: String,
                               val slotId: String,
                               val deliveryType: String): ErumsHandlerBase<SlotReservedResponse>(delegate){

    override fun getEndPoint(): String = "/slots/book/$slotId"

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getResponseType(): Class<SlotReservedResponse> = SlotReservedResponse::class.java

    override fun getService(): Int {
        return SLOTS_SERVICES
    }

    override fun getRequestData(): String
    {
        // The slotId is left out of the body because it already travels in the endpoint path.
        val reservation = SlotReservationRequest(cartId = cartId, storeId = storeId, deliveryType = deliveryType)

        val gson = Gson()
        return gson.toJson(reservation)
    }

    /**
     * If either reservation or reservedSlot is missing, the reply is rejected even though one of
     * them is present.
     */
    override fun isValidResponse(response: SlotReservedResponse?): Boolean {
        return (response != null && response.reservation != null && response.reservedSlot != null)
    }
}
