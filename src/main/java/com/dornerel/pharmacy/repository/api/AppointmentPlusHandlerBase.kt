/*
 * Builds appointment-plus requests on top of PharmacyHandlerBase and turns failed responses into
 * NetworkErrorWrapper values for the delegate. Subclasses supply the response type, HTTP method
 * and endpoint. The headers come unchanged from the parent, and the base path is fixed here. On
 * error the body is parsed with Gson as AppointmentPlusError. If that parse throws
 * JsonSyntaxException, the exception message is sent instead. Either path tags the wrapper with
 * errorLabelName and hands it to suspendedDelegate.onError.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusError

abstract class AppointmentPlusHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>,
) : PharmacyHandlerBase<T>(networkConfig, suspendedDelegate) {

    override fun getHeaders(): List<Pair<String, String>> {
            val standardHeaders: MutableList<Pair<String, String>> = mutableListOf()

            // The parent's headers are copied into a fresh list, so the parent's list is never
            // changed.
            standardHeaders.addAll(super.getHeaders())

            return standardHeaders
        }

    override fun getBaseEndpoint(): String = "/vaccines/apptplus"

    /**
     * Unlike ExperienceFragmentHandlerBase, this does not call super.returnSuspendedError, so only
     * the delegate hears of the error.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val errorResponse = Gson().fromJson(error.errorString, AppointmentPlusError::class.java)

            // The error messages are joined with newlines, so ["A", "B"] becomes "A\nB". A null
            // response or null errors list falls back to UNKNOWN_ERROR.
            LogEvent.ERROR.logEvent(
                this.tag,
                errorResponse?.errors?.joinToString(
                    separator = "\n"
                ) ?: BaseNetworkError.UNKNOWN_ERROR
            )

            NetworkErrorWrapper(
                errorString = errorResponse?.errors?.joinToString(
                    separator = "\n"
                ) ?: BaseNetworkError.UNKNOWN_ERROR,
                errorCode = error.httpStatus.toString(),
                httpStatusCode = error.httpStatus
            ).also {
                it.tag = errorLabelName
                suspendedDelegate.onError(it)
            }
        } catch (err: JsonSyntaxException) {
            // Only malformed JSON is caught here. The HTTP status is still passed on, while the
            // error code becomes UNKNOWN_ERROR_CODE.
            reportError(err)
            NetworkErrorWrapper(
                errorString = err.message,
                errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                httpStatusCode = error.httpStatus
            ).also {
                it.tag = errorLabelName
                suspendedDelegate.onError(it)
            }
        }
    }
}
