/*
 * Sends a POST request for feature flags and reports the outcome to a SuspendedDelegate. The URL,
 * headers and body come from an optional NetworkConfig through the NWHandler overrides. A success
 * passes the parsed list to the delegate. A failure has its body parsed into FeatureFlagsErrors
 * and is reported as a NetworkErrorWrapper.
 */
package com.dornerel.core.component.featureFlags.api

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse
import com.dornerel.core.component.featureFlags.model.FeatureFlagsErrors
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

import java.lang.reflect.Type

import kotlin.Pair

class HandleGetFeatureFlags(
    private val suspendedDelegate: SuspendedDelegate<List<FeatureFlagsAPIResponse>?>,
    private var featureFlagNWConfig: NetworkConfig<Parcelable>? = null
) : NWHandler<List<FeatureFlagsAPIResponse>>() {
    override fun getUrl(): String? {
        // Null when no config was given.
        return featureFlagNWConfig?.baseUrl
    }

    override fun getErrorLabelName(): String {
        return HandleGetFeatureFlags::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Empty list when the config or its headers are null.
        return featureFlagNWConfig?.serviceHeaders ?: emptyList()
    }

    override fun getRequestData(): String {
        // Gson writes a null body, or a missing config, as the JSON text "null".
        return Gson().toJson(featureFlagNWConfig?.requestBody)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun returnError(error: BaseNetworkError) {
    }

    override fun returnResult(res: BaseNetworkResult<List<FeatureFlagsAPIResponse>>) {
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<List<FeatureFlagsAPIResponse>>) {
        suspendedDelegate.onSuccess(res.outputContent)
    }

    override fun getTypeToken(): Type? {
        // The anonymous TypeToken subclass keeps the generic List<FeatureFlagsAPIResponse> type,
        // which a plain class literal would erase.
        return object : TypeToken<List<FeatureFlagsAPIResponse>>() {}.type
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            // Gson yields null for a null or empty error string, which sends control to the HTTP
            // status branch below.
            val featureFlagsErrors: FeatureFlagsErrors? =
                Gson().fromJson(error.errorString, FeatureFlagsErrors::class.java)
            var errorMessage: String? = null
            if (featureFlagsErrors != null) {
                // Message priority is the first sub-error message, then the top-level message,
                // then error, then the unknown error code as text. For example, subErrors
                // [{message:"Bad flag"}] with message "Oops" gives "Bad flag".
                errorMessage = featureFlagsErrors.subErrors?.firstOrNull()?.message
                    ?: featureFlagsErrors.message
                            ?: featureFlagsErrors.error ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString()
            } else {
                // With no parsed body, the HTTP status number becomes the message, for example
                // "500".
                errorMessage = error.httpStatus.toString()
            }
            val nwErrorWrapper = NetworkErrorWrapper(
                errorString = errorMessage,
                errorCode = featureFlagsErrors?.errorCode,
                httpStatusCode = error.httpStatus,
                isServerError = featureFlagsErrors?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
            ).apply {
                tag = errorLabelName
            }
            suspendedDelegate.onError(nwErrorWrapper)
        } catch (e: JsonSyntaxException) {
            val nwErrorWrapper = NetworkErrorWrapper(
                errorString = e.message,
                errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                httpStatusCode = error.httpStatus,
                isServerError = true
            ).apply {
                tag = errorLabelName
            }
            suspendedDelegate.onError(nwErrorWrapper)
        } catch (e: Exception) {
            val nwErrorWrapper = NetworkErrorWrapper(
                errorString = e.message,
                errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                httpStatusCode = error.httpStatus,
                isServerError = true
            ).apply {
                tag = errorLabelName
            }
            suspendedDelegate.onError(nwErrorWrapper)
        }
    }
}
