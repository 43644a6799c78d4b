/*
 * Requests one page of catalog products for a store and department, by GET to the catalog URL's
 * /products path. The query parameters are rebuilt on each call. A channel parameter is added only
 * when the availability feature flag is on, and both the flag and the delivery preference are read
 * from app settings at that moment.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

class HandleCatalogProducts(
    private val startId: Int,
    private val totalProducts: Int,
    private val storeId: String,
    private val departmentId: String,
    private val offerType: String,
    delegate: Delegate<CatalogProductResponseObject>?,
) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {

    override fun getResponseType(): Class<CatalogProductResponseObject> = CatalogProductResponseObject::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {
        // startId is sent as the page number and totalProducts as the page size, so startId 2 and
        // totalProducts 30 give page=2 and pageSize=30. productCount is always "true".
        val queryParams = mutableListOf<Pair<String, String>>(
            Pair("storeId", storeId),
            Pair("departmentId", departmentId),
            Pair("offerType", offerType),
            Pair("productCount", "true"),
            Pair("page", startId.toString()),
            Pair("pageSize", totalProducts.toString()),
        )
        // The flag and the preference are read on every call, so a change takes effect on the next
        // request.
        if (FeaturesFlagRetriever(Settings.GetSingltone().appContext).channelAndItemAvailabilityEnabled()) {
            // preference type 6 maps to the pickup channel, everything else to delivery
            val channelValue =
                when (DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType) {
                    6 -> {
                        "PUP"
                    }

                    else -> "DLY"
                }
            // Appended last, after pageSize.
            queryParams.add(Pair("channel", channelValue))
        }

        return queryParams
    }

    override fun getService(): Int = CATALOG_SERVICES

    override fun getEndPoint(): String = "/products"

    /**
     * Both the product list and the pagination must be present.
     */
    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean =
        (response?.products != null && response.pagination != null)
}
