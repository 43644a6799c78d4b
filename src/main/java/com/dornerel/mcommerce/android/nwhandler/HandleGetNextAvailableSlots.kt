/*
 * Requests the first available delivery slots for a single store from the slots service. Its path
 * is built from storeId.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse

class HandleGetNextAvailableSlots(
    delegate: Delegate<NextAvailableSlotsResponse?>?,
    val storeId: String
) : ErumsHandlerBase<NextAvailableSlotsResponse>(delegate) {
    override fun getEndPoint(): String {
        return "/firstSlots/$storeId"
    }

    override fun getResponseType(): Class<NextAvailableSlotsResponse> {
        return NextAvailableSlotsResponse::class.java
    }

    override fun isValidResponse(response: NextAvailableSlotsResponse?): Boolean {
        // A response that parses but has no availableSlots still counts as invalid.
        return response != null && response.availableSlots != null
    }

    override fun getService(): Int {
        return SLOTS_SERVICES
    }
}
