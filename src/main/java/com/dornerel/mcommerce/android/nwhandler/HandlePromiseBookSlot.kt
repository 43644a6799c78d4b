/*
 * Reserves a slot through the promise handler base. The slot id is appended to the booking path,
 * and the cart id, store id and item count go out as a JSON body in a POST. The reschedule flag is
 * only handed to the base class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.slot.SlotReservationRequest
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse

class HandlePromiseBookSlot(
    delegate: Delegate<SlotReservedResponse>?,
    isFromOrderReschedule: Boolean,
    private val cartId: String,
    private val storeId: String,
    private val slotId: String,
    private val itemCount: String
) : PromiseHandlerBase<SlotReservedResponse>(delegate, isFromOrderReschedule) {
    override fun getResponseType() = SlotReservedResponse::class.java

    /**
     * For example, a slotId of "42" gives "/slots/book/42".
     */
    override fun getEndPoint() = END_POINT + slotId

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

   override fun getRequestData(): String {
       // A new Gson instance is made on every call, so the body always reflects the constructor
       // values.
       val gson  = Gson()
       // The item count travels as the request's itemCount field.
       val tempBody = SlotReservationRequest(cartId = cartId,
           storeId = storeId,itemCount = itemCount)

       return gson.toJson(tempBody)
   }

    private companion object {
        const val END_POINT = "/slots/book/"
    }
}
