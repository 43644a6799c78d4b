/*
 * Sends a PUT to the delivery preference endpoint of the general services to set a store's
 * delivery preference for one service type, expecting a DeliveryPreferenceResponse. The overrides
 * give ErumsHandlerBase the endpoint, service, method, response type and the JSON body, which is
 * built from the constructor values when getRequestData runs.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceRequest
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.util.Settings

class HandleErumsUpdateDeliveryPreference(delegate: Delegate<DeliveryPreferenceResponse>?, private val serviceType: String, private val storeId: String) : ErumsHandlerBase<DeliveryPreferenceResponse>(delegate) {
    override fun getEndPoint(): String = "/delivery/preference"

    override fun getService() = GENERAL_SERVICES

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT

    override fun getResponseType() = DeliveryPreferenceResponse::class.java

    override fun isXApi(): Boolean = true

    override fun getRequestData(): String {
        val gson = Gson()
        // Needs Settings to hold an app context when the body is built, since the retailer name
        // comes from a string resource.
        val retailer = Settings.GetSingltone().appContext.getString(R.string.safeway)
        val request = DeliveryPreferenceRequest(
                serviceType = serviceType,
                banner = retailer.replace("-", ""),
                storeId = storeId.toInt())
        return gson.toJson(request)
    }
}
