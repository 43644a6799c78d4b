/*
 * Requests checkout slots for one date, sending every filter as a query parameter, and accepts the
 * reply only when availableSlots is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.Utils

class HandleCheckoutGetAvailableSlotsByDate(
    delegate: NWHandlerBaseNetworkModule.Delegate<Slots>? = null,
    val date: String,
    val serviceType: String,
    val deliveryType: String,
    val slotPlan: String,
    val itemCount: String
) : ErumsHandlerBase<Slots>(delegate) {

    override fun getEndPoint() = "/checkout/slots"
    override fun getResponseType() = Slots::class.java
    /**
     * Builds a new list from the base parameters, so the base list is left unchanged. When
     * Utils.isPpbcEnabled() is true, serviceType is also sent uppercased as fulfillmentType (for
     * example "delivery" becomes "DELIVERY"), along with itemCount.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = super.queryParameters.toMutableList().apply {
            add("slotDate" to date)
            add("slotPlan" to slotPlan)
            add("serviceType" to serviceType)
            add("deliveryType" to deliveryType)
            if (Utils.isPpbcEnabled()) {
                add("fulfillmentType" to serviceType.uppercase())
                add("itemCount" to itemCount)
            }
        }

    override fun isValidResponse(response: Slots?) = response?.availableSlots != null
    /**
     * Copies the base headers and adds the clientId header only when the same flag is on.
     */
    override fun getHeaders(): ArrayList<Pair<String, String>> = ArrayList(super.headers).apply {
            if (Utils.isPpbcEnabled()) {
                add("clientId" to "cc")
            }
        }

    override fun getService(): Int = CHECKOUT_SERVICES
    override fun isXApi() = true
}
