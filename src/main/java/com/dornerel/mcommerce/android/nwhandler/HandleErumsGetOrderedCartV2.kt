/*
 * Fetches an order's details as EditOrder by POSTing to /orders/{storeId}/{orderNumber} on the
 * order service, on API version 2.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder

/**
 * Handler Name : HandleErumsGetOrderedCartV2
 * Requirement  : This handler is used to get the edit order details from backend
 * **/
class HandleErumsGetOrderedCartV2(delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>? = null,
                                  private val orderNumber : String,
                                  private val storeId : String) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        // The path has the same shape as in HandleEditCheckout. This handler adds no query
        // parameters or clientId header and has no validity check of its own, so accepting the
        // reply is left to the base class.
        return "/orders/$storeId/$orderNumber"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getVersion() = Version.V2

    override fun getService(): Int {
        return ORDER_SERVICES
    }
}
