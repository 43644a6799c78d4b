/*
 * Requests checkout data from the checkout service, with isXApi turned on. Query parameters and
 * headers are built from the stored delivery and cart preferences, which are read again on each
 * call and never cached. When Utils.isPpbcEnabled() is true, it also adds the item count, the
 * service and delivery types and a clientId header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleGetCheckout(
    delegate: Delegate<Checkout?>? = null,
) : ErumsHandlerBase<Checkout>(delegate) {
    override fun getResponseType(): Class<Checkout> {
        return Checkout::class.java
    }

    override fun isXApi(): Boolean {
        return true
    }

    override fun getEndPoint(): String {
        return "/checkout"
    }

    override fun getService(): Int {
        return CHECKOUT_SERVICES
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val paramList = super.getQueryParameters().toMutableList()

        val serviceType =
            if (DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType != 6) "delivery" else "dug"

        paramList += "fulfillmentType" to serviceType.uppercase()
        if (Utils.isPpbcEnabled()) {
            paramList += "itemCount" to itemCount
            // serviceType repeats the same value already sent as fulfillmentType.
            paramList += "serviceType" to serviceType.uppercase()
            paramList += "deliveryType" to deliveryPreference.uppercase()
        }
        return paramList
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(super.getHeaders())
        if (Utils.isPpbcEnabled()) {
            list += "clientId" to "cc"
        }
        return list
    }

    /**
     * Builds a new CartPreferences on every read, so the count reflects the cart at the moment the
     * parameters are built.
     */
    private val itemCount: String
        get() {
            return CartPreferences(Settings.GetSingltone().appContext).cartItemsCount.toString()
        }
    private val deliveryPreference: String
        get() {
            // Type 0 gives "Unattended" and every other type gives "Attended", including 6, the
            // value that selects "dug" above.
            return if (DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType == 0) "Unattended" else "Attended"
        }
}
