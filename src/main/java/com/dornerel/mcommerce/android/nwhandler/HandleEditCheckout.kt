/*
 * Posts to /orders/{storeId}/{orderId} on the order service on API version 2 and reads the reply
 * as EditOrder. The reply is valid only when it has a non-null orderId. When Utils.isPpbcEnabled()
 * is true, it adds fulfillmentType and orderId query parameters and a clientId header. Both lists
 * start from the base class values.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleEditCheckout(
    delegate: Delegate<EditOrder>? = null, private val storeId: String, private val orderId: String)
    : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }
    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderId"
    }

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getVersion() = Version.V2

    override fun isValidResponse(response: EditOrder?): Boolean {
        return response?.orderId != null
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        if (Utils.isPpbcEnabled()) {
            // Reads the saved delivery preference through the app context held by the Settings
            // singleton each time the parameters are built.
            val preference = DeliveryTypePreferences(Settings.GetSingltone().appContext)
            // A preference type of 6 sends "DUG"; every other value sends "DELIVERY", since
            // uppercase() runs on whichever word is chosen.
            queryParams.add(
                Pair(
                    "fulfillmentType",
                    (if (preference.selectedDeliveryPreferenceType != 6) "delivery" else "dug").uppercase()
                )
            )
            queryParams.add(Pair("orderId", orderId))
        }
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        // Checks the same flag as getQueryParameters, so the header and the two parameters are
        // sent together or not at all.
        if (Utils.isPpbcEnabled()) {
            headers.add(Pair("clientId", "cc"))
        }
        return headers
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }
}
