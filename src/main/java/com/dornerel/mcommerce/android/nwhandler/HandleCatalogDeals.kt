/*
 * Asks the catalog deals service, by POST, about the availability of the given items in one
 * channel across the given stores, and parses the reply as an UnavailableItemsResponse for a
 * callback delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsRequest
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse

class HandleCatalogDeals(
    private val channelType: String,
    private val storeIds: List<String>,
    private val bpnIds: List<String>,
    delegate: Delegate<UnavailableItemsResponse>? = null,
) : HandleCatalogBase<UnavailableItemsResponse>(delegate) {

    override fun getResponseType(): Class<UnavailableItemsResponse> = UnavailableItemsResponse::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * The body is the Gson JSON of the channel, store ids and item ids, and it is rebuilt on every
     * call.
     */
    override fun getRequestData(): String {
        val unavailableItemsRequest = UnavailableItemsRequest(channelType, storeIds, bpnIds)
        return Gson().toJson(unavailableItemsRequest)
    }

    /**
     * In the base class, this id selects catalogDealsUrl and the deals subscription key.
     */
    override fun getService(): Int = CATALOG_DEALS

    override fun getEndPoint(): String = "/channel-based-availability"

    /**
     * Any non-null parsed body counts as valid.
     */
    override fun isValidResponse(response: UnavailableItemsResponse?): Boolean =  response != null
}
