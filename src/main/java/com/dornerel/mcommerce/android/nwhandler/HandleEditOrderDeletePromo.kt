/*
 * Removes one promo code from an order with an HTTP DELETE on the order service, on API version 2,
 * and not as an X-API call.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleEditOrderDeletePromo(
    delegate: Delegate<EditOrder>? = null,
    private val storeId: String?,
    private val orderId: String?,
    private val promoCode: String?
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        // The code is placed in the path as given, so store 12, order 55 and code "SAVE10" give
        // "/orders/12/55/promotions/SAVE10".
        return "/orders/$storeId/$orderId/promotions/$promoCode"
    }
    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getVersion() = Version.V2

    override fun isValidResponse(response: EditOrder?): Boolean {
        // Only orderSummary is required for the reply to be accepted.
        return  response?.orderSummary != null
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    override fun isXApi(): Boolean {
        return false
    }
}
