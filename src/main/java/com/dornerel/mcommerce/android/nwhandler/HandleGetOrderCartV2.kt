/*
 * Sends a POST to the version 2 orders endpoint for a single store and order number, with no body
 * of its own. It returns an EditOrder to a suspended delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleGetOrderCartV2(
    suspendedDelegate: SuspendedDelegate<EditOrder?>?,
    private val orderNumber: String,
    private val storeId: String
) : ErumsHandlerBase<EditOrder>(suspendedDelegate) {
    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getEndPoint(): String {
        // The store comes before the order. Example: storeId "12" and orderNumber "A9" give
        // "/orders/12/A9".
        return "/orders/$storeId/$orderNumber"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }
}
