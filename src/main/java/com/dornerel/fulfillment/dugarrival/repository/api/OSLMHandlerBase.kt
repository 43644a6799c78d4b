/*
 * Shared base for the OSLM request handlers. It passes the network config and delegate on to
 * FulfilmentHandlerBase, returns the base headers unchanged in a new mutable list, and turns
 * failed responses into NetworkErrorWrapper objects for the delegate. Subclasses add only the
 * endpoint, method, body and response type.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.api.FulfilmentHandlerBase
import com.dornerel.fulfillment.dugarrival.model.OSLMError

abstract class OSLMHandlerBase <T : Any>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>

): FulfilmentHandlerBase<T>(networkConfig, suspendedDelegate) {

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // A fresh list, so changes a caller makes to the result do not touch the list returned by
        // the base.
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        return headers
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val errorStr = Gson().fromJson(error.errorString,
                OSLMError::class.java)
            // The message falls back to UNKNOWN_ERROR and the code falls back to the HTTP status
            // as text. For example, a 503 whose body lacks errorCode reports code "503".
            suspendedDelegate.onError(
                NetworkErrorWrapper(errorStr?.errorMessage ?: BaseNetworkError.UNKNOWN_ERROR,
                errorStr?.errorCode ?: error.httpStatus.toString(), error.httpStatus).apply {
                    tag = getErrorLabelName()
                }
            )
        } catch (ex: JsonSyntaxException) {
            // Error body is not valid JSON: report a generic error instead
            suspendedDelegate.onError(
                NetworkErrorWrapper(ex.message,BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus ,true).apply {
                    tag = getErrorLabelName()
                }
            )
        }
    }
}
