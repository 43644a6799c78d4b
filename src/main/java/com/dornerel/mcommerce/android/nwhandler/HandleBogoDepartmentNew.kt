/*
 * Describes a GET of the departments endpoint for one store and offer type, with the result parsed
 * into BogoDepartmentResponse and delivered to a callback delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.BogoDepartmentResponse

private const val END_POINT = "/departments"
private const val TAG = "HandleBogoDepartmentNew"

class HandleBogoDepartmentNew(
    private val storeId: String, private val offerType: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<BogoDepartmentResponse>
) :
    HandleCatalogBase<BogoDepartmentResponse>(delegate) {
    override fun getService(): Int {
        return CATALOG_SERVICES
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType(): Class<BogoDepartmentResponse> {
        return BogoDepartmentResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Returns exactly these two pairs in this order instead of any inherited list; empty strings
     * are not filtered here.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf("storeId" to storeId, "offerType" to offerType)
    }
}
