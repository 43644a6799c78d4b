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
    /**
     * Confirming an edit is a PUT with an empty JSON object body to the store and order path.
     */
    override val httpMethod: NetworkModuleHttpMethods
        get() = NetworkModuleHttpMethods.PUT
    override val endPoint: String
        get() = "/orders/$storeId/$orderId"
    override val responseType: Class<PlaceOrderResponse>
        get() = PlaceOrderResponse::class.java
    override val service = 2
    override val version: NWHandlerBaseNetworkModule.Version
        get() = NWHandlerBaseNetworkModule.Version.V2

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // The device profile header is added only when a session id was given, it is not empty,
        // and the Signifyd SDK flag is on; otherwise the base headers go out unchanged.
        profilingSessionId?.let { signifydDeviceProfileId ->
            if (FeaturesFlagRetriever(Settings.GetSingltone().appContext).isSignifydSdkEnabled
                && signifydDeviceProfileId.isNotNullOrEmpty()
            ) {
                headers.add(Pair("x-fds-id", signifydDeviceProfileId))
            }
        }
        return headers
    }

    override val requestData: String?
        get() = "{}"
}
