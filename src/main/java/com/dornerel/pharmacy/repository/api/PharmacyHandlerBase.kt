/*
 * Base for pharmacy network handlers. It builds each request URL from the config's base URL, an
 * optional base path and the subclass's endpoint, and takes headers and query parameters from the
 * config when they are set. Suspended success results go to the injected delegate's onSuccess.
 * Suspended errors are only reported or logged here. The non-suspended result and error callbacks
 * do nothing.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

const val RX_GENERIC_ERR_CODE = "Rx-Generic"

abstract class PharmacyHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>
) : NWHandler<T>() {

    /**
     * Config headers replace the parent's headers entirely when they are non-null; the two lists
     * are not merged.
     */
    override fun getHeaders(): List<Pair<String, String>> = networkConfig.serviceHeaders ?: super.getHeaders()

    override fun getQueryParameters(): List<Pair<String, String>> = networkConfig.queryParams ?: super.getQueryParameters()

    abstract fun getEndPoint(): String
    open fun getBaseEndpoint(): String = ""

    /**
     * Derives the error label from the runtime class, so subclasses get their own label; for
     * example, a class named VaccineHandle gives "Vaccine".
     */
    override fun getErrorLabelName(): String = this.javaClass.simpleName.replace("Handle", "")

    /**
     * Plain concatenation with no separators, so endpoint strings must carry their own leading
     * slash.
     */
    override fun getUrl(): String {
            return networkConfig.baseUrl + getBaseEndpoint() + getEndPoint()
        }

    override fun returnResult(res: BaseNetworkResult<T>) { }
    override fun getAPIErrorCode(error: BaseNetworkError): String = ""
    override fun getAPIErrorMessage(error: BaseNetworkError) = ""
    override fun returnError(error: BaseNetworkError) {}

    /**
     * A throwable cause goes to error reporting; without one, the error string, or UNKNOWN_ERROR
     * when that is null, is logged under the ERROR event instead.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        error.cause?.let {
            reportError(it)
        } ?: run {
            LogEvent.ERROR.logEvent(
                tag,
                error.errorString ?: BaseNetworkError.UNKNOWN_ERROR
            )
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // Passes only the output content on, not the rest of the result wrapper.
        suspendedDelegate.onSuccess(res.outputContent)
    }

    override suspend fun startSuspendedNwConnection(withLogging: Boolean) {
        // Logs the resolved URL before the parent opens the connection.
        logVerbose(tag, "URL: $url", true)
        super.startSuspendedNwConnection(withLogging)
    }

    @Suppress("UNUSED")
    protected enum class LogEvent(private val num: Int, private val descr: String) {
        URL(0, "URL"),
        NO_DELEGATE(1, "No delegate found"),
        SEND_RESULT(2, "Sending result to delegate"),
        PROCESS_RESPONSE(3, "Process Response"),
        HANGUP(5, "IllegalState - fragment not listening"),
        ERROR(6, "NetworkError"),
        POST_PARAMS(7, "Post Params");

        internal fun logEvent(tag: String) = logVerbose(tag, descr, true)
        /**
         * A null error falls through to the string overload, logging "NetworkError: (Network error
         * was missing)" for ERROR.
         */
        internal fun logEvent(tag: String, networkError: BaseNetworkError?) {
            networkError?.let { logVerbose(tag, "$descr $it", true) }
                ?: run {
                    logEvent(tag, "(Network error was missing)")
                }
        }

        /**
         * Produces "descr: msg"; for example, ERROR with "timeout" logs "NetworkError: timeout".
         */
        internal fun logEvent(tag: String, msg: String) =
            logVerbose(tag, "$descr: $msg", true)
    }
}
