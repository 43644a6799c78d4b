/*
 * Describes a POST request for time-zone data by overriding the hooks of
 * AppointmentPlusHandlerBase: the response class, the endpoint path, the HTTP method and the query
 * list. The query list keeps every parameter the base class supplies and appends a JSON response
 * flag and the time-zone id given at construction.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.TimeZoneResponse

internal class HandleGetTimeZones(
    private val timeZone_id: String, private val networkConfig: NetworkConfig<Parcelable>,
    private val nwDelegate: SuspendedDelegate<TimeZoneResponse>
) : AppointmentPlusHandlerBase<TimeZoneResponse>(
    networkConfig,
    nwDelegate
) {
    override fun getResponseType(): Class<TimeZoneResponse> {
        return TimeZoneResponse::class.java
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Builds a new list rather than changing the base result: the base pairs come first, then the
     * two fixed ones. For example, timeZone_id "5" adds ("response_type", "json") and then
     * ("timezone_id", "5") after the inherited pairs.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val parms = mutableListOf<Pair<String, String>>()
        parms.addAll(super.getQueryParameters())
        parms.addAll(
            listOf(
                RESPONSE_TYPE to JSON_VALUE,
                TIMEZONE_ID_KEY to timeZone_id
            )
        )
        return parms
    }

    companion object {
        private const val RESPONSE_TYPE = "response_type"
        private const val JSON_VALUE = "json"
        private const val END_POINT = "/General/GetTimeZones"
        private const val TIMEZONE_ID_KEY = "timezone_id"
    }
}
