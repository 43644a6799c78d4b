/*
 * Fetches the edit details of one order as RescheduleOrderDetails from the V2 endpoint under
 * ORDER_SERVICES. The storeId is sent three times: in the path, in the query and in the store id
 * header. The version and fulfillmentType values are sent only as optional query parameters.
 * Headers follow the same store swap and clientId rule as the order status handler.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.util.Utils

private const val VERSION = "version"

private const val STORE_ID = "storeId"

private const val FULFILLMENT_TYPE = "fulfillmentType"

class HandleGetReScheduleOrderInfo(
    suspendedDelegate: SuspendedDelegate<RescheduleOrderDetails>?,
    private val version: String? = null,
    private val orderId: String,
    private val fulfillmentType: String? = null,
    private val storeId: String
) : ErumsHandlerBase<RescheduleOrderDetails>(suspendedDelegate) {

    override fun getVersion(): Version = Version.V2

    override fun getEndPoint() = "/orders/$storeId/$orderId/edits"

    override fun getResponseType() = RescheduleOrderDetails::class.java

    /**
     * The order is version, storeId, fulfillmentType, and each null value is skipped; version "2"
     * with no fulfillmentType gives [version to "2", storeId to storeId].
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()

        if (version!=null) {
            params.add(VERSION to version)
        }

        params.add(STORE_ID to storeId)

        if (fulfillmentType!=null) {
            params.add(FULFILLMENT_TYPE to fulfillmentType)
        }

        return params
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // toMutableList works on a new list, so the swap and the clientId add below leave the base
        // handler's list unchanged.
        val headers =  super.getHeaders().toMutableList()
        // Replace the default store id header with the store of this order
        headers.forEachIndexed{ i, e ->
            when (e.first) {
                HDR.STORE_ID.toString() -> headers[i] = HDR.STORE_ID.toString() to storeId
            }
        }

        if (Utils.isPpbcEnabled()) {
            headers.add("clientId" to "OMS-RESCHEDULED")
        }

        return headers

    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }
}
