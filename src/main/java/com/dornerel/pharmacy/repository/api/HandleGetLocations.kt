/*
 * Requests pharmacy locations near a coordinate through the appointment-plus API. It sends a POST
 * with fixed query parameters and expects a LocationsResponse. Failures are parsed as
 * AppointmentPlusError messages by the base class before the delegate receives them.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.LocationsResponse

class HandleGetLocations(
    private val latitude: String,
    private val longitude: String,
    private val networkConfig: NetworkConfig<Parcelable>,
    nwDelegate: SuspendedDelegate<LocationsResponse>
) : AppointmentPlusHandlerBase<LocationsResponse>(networkConfig, nwDelegate) {
    override fun getResponseType(): Class<LocationsResponse> = LocationsResponse::class.java
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
    override fun getEndPoint(): String = END_POINT

    /**
     * The latitude and longitude are passed through as strings without checks. Results come back
     * as JSON with coordinates, sorted in ascending order, within at most 80 kilometres of the
     * centre.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf(
            "response_type" to "json",
            "sort_direction" to "asc",
            "center_latitude" to latitude,
            "center_longitude" to longitude,
            "include_coordinates" to "yes",
            "max_distance_km" to MAX_DISTANCE_KILOMETER
        )
    companion object {
        private const val END_POINT = "/Locations/GetLocations"
        private const val MAX_DISTANCE_KILOMETER = "80"
    }
}
