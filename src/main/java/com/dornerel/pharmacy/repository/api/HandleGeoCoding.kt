/*
 * Sends a GET geocoding request for a ZIP code or a free-text address. The endpoint is empty, so
 * the request relies on the configured query parameters and the base path. Errors go through
 * PharmacyHandlerBase.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.GeoCoderResponse

class HandleGeoCoding constructor(
    private val address: String,
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<GeoCoderResponse>
) : PharmacyHandlerBase<GeoCoderResponse>(networkConfig, suspendedDelegate) {

    override fun getResponseType(): Class<GeoCoderResponse> = GeoCoderResponse::class.java
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET
    override fun getEndPoint(): String = ""
    override fun getQueryParameters(): List<Pair<String, String>> {
            // This starts from a copy of the configured query parameters, or from an empty list
            // when they are null.
            val parameter = ArrayList(networkConfig.queryParams ?: emptyList())
            // Zip code Regex
            val regex = "(^[0-9]{5}$)|(^[0-9]{5}-[0-9]{4}$)".toRegex()
            // The pattern accepts "12345" and "12345-6789" but not "12345 6789". A match rewrites
            // each existing "components" entry to "country:US|postal_code:12345". If there is no
            // such entry, the ZIP code is not sent.
            if (regex.matches(address)) {
                for (item in parameter.withIndex()) {
                    if (item.value.first.equals("components")) {
                        parameter[item.index] = Pair("components", "country:US|postal_code:$address")
                    }
                }
            } else {
                // Any other text is appended as an "address" parameter, and the configured
                // parameters stay in place.
                parameter.add(Pair("address", address))
            }
            return parameter
        }
}
