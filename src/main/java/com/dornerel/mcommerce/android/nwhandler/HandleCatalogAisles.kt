/*
 * Fetches a store's departments for an offer type from the same endpoint, and with the same query
 * shape, as HandleBogoDepartmentNew. It differs in parsing them as CatalogAislesResponse and
 * reporting to a suspended delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.catalog.CatalogAislesResponse

private const val END_POINT = "/departments"
private const val TAG = "HandleCatalogDepartment"

class HandleCatalogAisles(
    private val storeId: String,
    private val offerType: String,
    delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogAislesResponse>?
) : HandleCatalogBase<CatalogAislesResponse>(delegate) {
    override fun getService(): Int {
        return CATALOG_SERVICES
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType(): Class<CatalogAislesResponse> {
        return CatalogAislesResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Only storeId and offerType are sent, in that order.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf("storeId" to storeId, "offerType" to offerType)
    }

    /**
     * Valid only when the response exists and its departments field is non-null, so an empty list
     * still passes.
     */
    override fun isValidResponse(response: CatalogAislesResponse?): Boolean {
        return response?.departments != null
    }
}
