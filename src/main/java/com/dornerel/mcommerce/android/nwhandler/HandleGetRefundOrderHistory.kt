/*
 * Posts the customerId as a JSON RefundOrderHistoryRequest body to the refund order history
 * endpoint and decodes the reply as RefundOrderHistoryResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.RefundOrderHistoryRequest
import com.dornerel.mcommerce.android.model.RefundOrderHistoryResponse

class HandleGetRefundOrderHistory(
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RefundOrderHistoryResponse>?,
    var customerId: String?
) : SVSSHandlerBase<RefundOrderHistoryResponse>(
    suspendedDelegate
){
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST
    override fun getResponseType() = RefundOrderHistoryResponse::class.java
    override fun getRequestData(): String {
        // A null customerId still builds the request; Gson leaves null fields out by default.
        return Gson().toJson(RefundOrderHistoryRequest(customerId))
    }
    override fun isValidResponse(response: RefundOrderHistoryResponse?): Boolean {
        // Only nullness is tested, so a totalOrders of zero is valid, while a null reply or one
        // lacking the field is not.
        return response?.totalOrders != null
    }

    override fun getEndPoint(): String {
        return "/itemsrefund/orderhistory"
    }
}
