/*
 * Applies a COA amount to an order by POSTing a JSON CreditRequest to
 * /orders/{storeId}/{orderId}/payments/coa. The call goes to the order service on API version 2,
 * and the reply is read as EditOrder.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.CreditRequest
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleEditOrderApplyCOA(
    delegate: Delegate<EditOrder>? = null,
   private val redeemAmount: String?,
   private val storeId: String?,
   private val orderId: String?,
   private val versionNumber: String?,
) : ErumsHandlerBase<EditOrder>(delegate) {
    override fun getEndPoint(): String {
        // A null storeId or orderId is interpolated as the text "null" in the path.
        return "/orders/$storeId/$orderId/payments/coa"
    }

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // The body carries the redeemAmount and a fixed tenderType of 3, serialized by a new Gson
        // instance.
        val body = CreditRequest(redeemAmount = redeemAmount, tenderType = 3)
        return Gson().toJson(body)
    }

    override fun getVersion() = Version.V2

    override fun isValidResponse(response: EditOrder?): Boolean {
        // Both coaBalance and orderSummary must be present; if either is missing, the reply is
        // rejected.
        return  response != null && response.coaBalance != null && response.orderSummary != null
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }
}
