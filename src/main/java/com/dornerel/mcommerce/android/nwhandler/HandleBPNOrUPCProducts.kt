/*
 * POSTs a Gson-serialized body of product ids, store id, request type and fulfillment type to the
 * catalog "/filter/products" endpoint and parses the reply into CatalogProductResponseObject. The
 * callback delegate goes to the HandleCatalogBase constructor, while the suspended delegate is
 * assigned in init. A response counts as valid only when its products field is non-null.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.BPNRequestData
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Handler to fetch the BPN or UPC product details
 */
class HandleBPNOrUPCProducts(
    private val ids: List<String>,
    private val storeId: String,
    private val requestType: String,
    delegate: Delegate<CatalogProductResponseObject>? = null,
    suspendedDelegate: SuspendedDelegate<CatalogProductResponseObject>? = null,
) :
    HandleCatalogBase<CatalogProductResponseObject>(delegate) {
    override fun getResponseType(): Class<CatalogProductResponseObject> {
        return CatalogProductResponseObject::class.java
    }

    init {
        // The suspended delegate is not a constructor argument of the base class, so it is set on
        // the inherited property here.
        this.suspendedDelegate = suspendedDelegate
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Preference type 6 requests pickup fulfillment, anything else delivery
        val fulFillmentType = if(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType == 6) {
            "PUP"
        } else{
            "DLY"
        }
        // For example, ids ["1","2"], store "100" and preference 6 produce a body with those ids,
        // that store and "PUP".
        val data = BPNRequestData(requestType, storeId, ids, fulFillmentType)
        return Gson().toJson(data)
    }

    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean {
        return null != response?.products
    }

    override fun getEndPoint(): String {
       return END_POINT
    }

    override fun getService(): Int {
        return CATALOG_SERVICES
    }
}
private const val END_POINT = "/filter/products"
private const val TAG = "HandleBPNProducts"
