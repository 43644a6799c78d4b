/*
 * Fetches the dates that have open availability through a GET to /getAvailableDates on the X-API
 * handler base, parsed as an XApiResponse. Query keys come mostly from PharmacyAPIConstants. The
 * manufacturer name is sent as the ndc parameter, and storeId and size use literal keys. Every
 * optional value is omitted when null.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.XApiResponse
import java.lang.reflect.Type
import java.util.Locale

const val RX_XAPI_DATES_ERR_CODE = "Rx-xapi-dates"

class HandlePharmacyXApiGetOpenDates constructor(
    private val locationId: String?,
    private val serviceId: String?,
    private val storeId: String?,
    private val sizeValue: String?,
    private val manufacturerName: String?,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<XApiResponse>
) :
    XApiHandlerBase<XApiResponse>(
        networkConfig,
        suspendedDelegate
    ) {

    override fun getTypeToken(): Type? {
        return object :
            TypeToken<XApiResponse>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()

        // Base parameters go first, then response_type=json, then the optional values in a fixed
        // order.
        queryParams.addAll(super.getQueryParameters())

        // Add default query parameters
        queryParams.add(Pair(PharmacyAPIConstants.RESPONSE_TYPE_KEY, PharmacyAPIConstants.RESPONSE_TYPE_VALUE))

        // Add optional query parameters
        manufacturerName?.apply {
            // The check ignores case, so "Unknown" or "UNKNOWN" adds nothing. "ABC" is sent as
            // ndc=abc, lowercased with the device's default locale rules.
            if (!this.equals("unknown", ignoreCase = true))
                queryParams.add(
                    Pair(PharmacyAPIConstants.NDC, this.lowercase(Locale.getDefault()))
                )
        }
        locationId?.apply { queryParams.add(Pair(PharmacyAPIConstants.LOCATION_ID_KEY, this)) }
        serviceId?.apply { queryParams.add(Pair(PharmacyAPIConstants.SERVICE_ID_KEY, this)) }
        // These two keys are literals here rather than entries in PharmacyAPIConstants.
        storeId?.apply { queryParams.add(Pair("storeId", this)) }
        sizeValue?.apply { queryParams.add(Pair("size", this)) }
        return queryParams
    }

    override fun getEndPoint(): String {
        return "/getAvailableDates"
    }
}
