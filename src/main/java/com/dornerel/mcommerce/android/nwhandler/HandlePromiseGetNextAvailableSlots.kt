/*
 * Fetches the first available slots for one store by appending the store id to a fixed path, with
 * no body and no query parameters of its own.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse

class HandlePromiseGetNextAvailableSlots(
    delegate: Delegate<NextAvailableSlotsResponse>?,
    val storeId: String
) : PromiseHandlerBase<NextAvailableSlotsResponse>(delegate) {
    override fun getResponseType() = NextAvailableSlotsResponse::class.java

    override fun getEndPoint() = END_POINT + storeId

    /**
     * A reply whose availableSlots is null is rejected as invalid.
     */
    override fun isValidResponse(response: NextAvailableSlotsResponse?) = response?.availableSlots != null

    private companion object {
        const val END_POINT = "/firstSlots/"
    }
}
