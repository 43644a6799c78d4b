/*
 * Sends a PATCH to the V2 order service that updates an order's notification flag, phone number
 * and delivery instructions. The body is built from the three values, and the reply is parsed into
 * the same UpdateCustomerInfoRequest type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.UpdateCustomerInfoRequest

class HandleOrderUpdateCustomerInfoV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<UpdateCustomerInfoRequest>? = null,
    private val enableNotifications: Boolean?,
    private val phoneNumber: String?,
    private val instructions: String?,
    private val storeId: String?,
    private val orderId: String?
) : ErumsHandlerBase<UpdateCustomerInfoRequest>(delegate) {

    /**
     * A null storeId or orderId is interpolated as the text "null", e.g.
     * "/orders/null/null/customer".
     */
    override fun getEndPoint(): String = "/orders/$storeId" + "/$orderId" + "/customer"

    override fun getResponseType(): Class<UpdateCustomerInfoRequest> = UpdateCustomerInfoRequest::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.PATCH

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    /**
     * The instructions field is sent as the third request field.
     */
    override fun getRequestData(): String {
        // All three values may be null. Gson's default settings leave null fields out, so only the
        // supplied values reach the PATCH body.
        val updateCustomerInfoRequest =
            UpdateCustomerInfoRequest(enableNotifications, phoneNumber, instructions)
        val gson = Gson()
        return gson.toJson(updateCustomerInfoRequest)
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    /**
     * Returns true for every instance, because the body carries a phone number.
     */
    override fun isPIRequestData(): Boolean {
        return true
    }

}
