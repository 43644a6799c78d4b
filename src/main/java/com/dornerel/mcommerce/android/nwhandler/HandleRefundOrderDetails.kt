/*
 * Posts an order's identity to the refund service to get its refund details. The order id,
 * customer id and customer email go in a JSON body to a fixed path, through the SVSS handler base
 * with a suspending delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.RefundOrderDetailsRequest
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse

class HandleRefundOrderDetails(suspendedDelegate: SuspendedDelegate<RefundOrderDetailsResponse>?,
                               var customerId: String?,
                               var customerEmail: String?,
                               var orderId: String?
) : SVSSHandlerBase<RefundOrderDetailsResponse>(suspendedDelegate) {
    override fun getEndPoint() = END_POINT

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getResponseType() = RefundOrderDetailsResponse::class.java

    /**
     * The mutable properties are read when the body is built, so reassigning them beforehand
     * changes what is sent. The arguments are positional, with orderId first.
     */
    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(RefundOrderDetailsRequest(
            orderId,
            customerId,
            customerEmail,
        ))
    }

    private companion object {
        const val END_POINT = "/itemsrefund/orderId"
    }
}
