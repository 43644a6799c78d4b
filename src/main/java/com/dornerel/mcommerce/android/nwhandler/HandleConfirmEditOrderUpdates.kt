/*
 * Confirms an edited order with a PUT to /orders/{storeId}/{orderId} on the v2 order service,
 * parsing the reply as PlaceOrderResponse. The body is an empty JSON object. The only extra input
 * is an optional device-profiling id, which is sent as a header.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class HandleConfirmEditOrderUpdates(
    delegate: NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>? = null,
    private val storeId: String,
    private val orderId: String,
    private val profilingSessionId: String? = null,
) : ErumsHandlerBase<PlaceOrderResponse>(delegate = delegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT
    override fun getEndPoint(): String = "/orders/$storeId/$orderId"
    override fun getResponseType(): Class<PlaceOrderResponse> = PlaceOrderResponse::class.java
    override fun getService() = ORDER_SERVICES
    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // x-fds-id is added only when profilingSessionId is non-null and non-empty and the
        // Signifyd SDK flag is on; otherwise the base headers are returned unchanged.
        profilingSessionId?.let { signifydDeviceProfileId ->
            if (FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSignifydSdkEnabled
                && signifydDeviceProfileId.isNotNullOrEmpty()
            ) {
                headers.add(Pair("x-fds-id", signifydDeviceProfileId))
            }
        }
        return headers
    }

    /**
     * "{}" gives the PUT a body with no fields.
     */
    override fun getRequestData(): String? = "{}"
}
