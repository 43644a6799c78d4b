/*
 * Requests the latest status of one order, with orderId in the path, and has the base handler
 * decode the reply as OrderStatusDetails. The headers are the base ones with the store id value
 * swapped for this order's storeId, plus a fixed clientId header whenever Utils.isPpbcEnabled() is
 * true.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.util.Utils

class HandleGetOrderLatestStatus(delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<OrderStatusDetails>?,
                                 var orderId: String,
                                 var storeId: String
): OSSHandlerBase<OrderStatusDetails>(delegate) {

    override fun getEndPoint() = "/order/lateststatus/$orderId"

    override fun getResponseType() = OrderStatusDetails::class.java

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers =  super.getHeaders().toMutableList()
        // Replace the default store id header with the store of this order
        headers.forEachIndexed{ i, e ->
            when (e.first) {
                // Only an existing STORE_ID entry is rewritten; if the base list has none, no
                // store header is added.
                HDR.STORE_ID.toString() -> headers[i] = HDR.STORE_ID.toString() to storeId
            }
        }
        if (Utils.isPpbcEnabled()) {
            headers.add("clientId" to "OMS-RESCHEDULED")
        }
        return headers

    }
}
