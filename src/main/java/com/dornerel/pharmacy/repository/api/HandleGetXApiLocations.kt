/*
 * Requests pharmacy locations for one service with a GET call through XApiHandlerBase, optionally
 * near a latitude and longitude, and always asks for coordinates in the reply. Success parsing
 * relies on a TypeToken for XApiLocationsResponse. On failure the error body is given a second
 * chance as a locations response before the error falls through to the base handling.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.XApiLocationsResponse
import java.lang.reflect.Type

class HandleGetXApiLocations(
    private val latitude: String? = null,
    private val longitude: String? = null,
    private val serviceId: String,
    networkConfig: NetworkConfig<Parcelable>,
    val suspendedDelegate: SuspendedDelegate<XApiLocationsResponse>
) : XApiHandlerBase<XApiLocationsResponse>(
    networkConfig,
    suspendedDelegate
) {

    override fun getEndPoint() = "/getpharmacylocations"

    /**
     * Unlike the other handlers, this list does not start from super.getQueryParameters(). The
     * order is fixed: response_type, then each coordinate only if non-null, then serviceId and
     * include_coordinates. For example, latitude "40.7", longitude null and serviceId "S1" give
     * response_type=json, latitude=40.7, serviceId=S1, include_coordinates=yes.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
        add("response_type" to "json")
        latitude?.let {
            add("latitude" to it)
        }
        longitude?.let {
            add("longitude" to it)
        }
        add("serviceId" to serviceId)
        add("include_coordinates" to "yes")
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    // The error body is parsed as a locations response and handed on to the delegate as a result;
    // an empty or unreadable body goes to the delegate as an error, as the base class sends it.
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val response = Gson().fromJson(error.errorString, XApiLocationsResponse::class.java)
            // The log text is the response's errors joined by newlines, or UNKNOWN_ERROR when the
            // body parsed to null or has no errors list.
            LogEvent.ERROR.logEvent(tag, response?.errors?.joinToString("\n") ?: BaseNetworkError.UNKNOWN_ERROR)
            response?.let { suspendedDelegate.onSuccess(it) } ?: super.returnSuspendedError(error)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught, so any other exception from parsing or from the
            // delegate leaves this method.
            super.returnSuspendedError(error)
        }
    }

    override fun getTypeToken(): Type {
        return object : TypeToken<XApiLocationsResponse>() {}.type
    }
}
