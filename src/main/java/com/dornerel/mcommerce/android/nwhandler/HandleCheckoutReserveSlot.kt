/*
 * Reserves a slot for a cart with a POST whose path carries the cart and slot ids. Delivery
 * details go in as query parameters, and the Checkout reply is accepted only when
 * slots.reservedSlot is set.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleCheckoutReserveSlot(
    delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null,
    val cartId: String,
    val slotId: String,
    val deliveryType: String,
) : ErumsHandlerBase<Checkout>(delegate) {

    override fun getEndPoint() = "/checkout/slot/booking/$cartId/$slotId"
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST
    override fun getResponseType() = Checkout::class.java
    override fun isValidResponse(response: Checkout?) = response?.slots?.reservedSlot != null

    /**
     * deliveryType is always sent. When Utils.isPpbcEnabled() is true, fulfillmentType is taken
     * from the stored delivery preference rather than the deliveryType argument, and that
     * preference is read from the app context on each call.
     */
    override fun getQueryParameters(): List<Pair<String,String>> = super.queryParameters.toMutableList().apply {
        add("deliveryType" to deliveryType)
        if (Utils.isPpbcEnabled()) {
            val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
            // preference type 6 is drive-up, sent as DUG fulfillment
            val fulfillmentType = if (deliveryTypePreferences.getSelectedDeliveryPreferenceType() == 6)
                "dug"
            else "delivery"
            // Uppercasing sends DUG or DELIVERY.
            add("fulfillmentType" to fulfillmentType.uppercase())
        }
    }

    /**
     * Starts with an empty list and appends the base headers before clientId, so the base headers
     * come first.
     */
    override fun getHeaders(): List<Pair<String,String>> = mutableListOf<Pair<String, String>>().apply {
        addAll(super.headers)
        if (Utils.isPpbcEnabled()) {
            add("clientId" to "cc")
        }
    }
    override fun getService(): Int = CHECKOUT_SERVICES
    override fun isXApi() = true
}
