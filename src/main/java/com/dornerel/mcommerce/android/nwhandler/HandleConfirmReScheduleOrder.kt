/*
 * Reschedules an order into a new slot with a POST to /orders/reschedule/{orderId}/{slotId} on the
 * v2 order service, reporting RescheduleOrderDetails through a suspended delegate. The slot and
 * order ids go into both the path and the query parameters. getHeaders swaps the base store-id
 * header for this handler's storeId and can add a clientId header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.util.Utils

private const val ORDER_ID = "orderId"
private const val SLOT_ID = "slotId"

class HandleConfirmReScheduleOrder(
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RescheduleOrderDetails>?,
    private val orderId: String, private val slotId: String, storeId: String
) : ErumsHandlerBase<RescheduleOrderDetails>(suspendedDelegate = suspendedDelegate) {
    override fun getService() = ORDER_SERVICES
    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
    override fun getEndPoint(): String = "/orders/reschedule/$orderId/$slotId"
    override fun getResponseType(): Class<RescheduleOrderDetails> = RescheduleOrderDetails::class.java

    /**
     * Mutable, so a change made after construction is used the next time getHeaders runs.
     */
    var storeId = storeId

    /**
     * Returns only these two parameters, in the order slotId then orderId.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
            val parameters: MutableList<Pair<String, String>> = mutableListOf()
            parameters.add(Pair(SLOT_ID, slotId))
            parameters.add(Pair(ORDER_ID, orderId))
            return parameters
        }

    /**
     * Gets the headers if any
     */
    override fun getHeaders(): List<Pair<String, String>> {
        // Works on a copy, so the list returned by super.getHeaders() is not modified.
        val updatedHeaders = ArrayList(super.getHeaders())
        //override the store id header with this handler's store id
        updatedHeaders.forEachIndexed { index, pair ->
            if (pair.first == NWHandlerBaseNetworkModule.HDR.STORE_ID.toString()) {
                updatedHeaders[index] = Pair(pair.first, storeId)
            }
        }
        // Appended only when PPBC is enabled, after the store-id rewrite.
        if (Utils.isPpbcEnabled()) {
            updatedHeaders.add(Pair("clientId", "OMS-RESCHEDULED"))
        }
        return updatedHeaders
    }
}
