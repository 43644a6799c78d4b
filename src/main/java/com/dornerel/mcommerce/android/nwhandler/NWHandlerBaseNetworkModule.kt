package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.logVerbose
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the app's network handlers. A handler is built with a callback delegate (results come
 * back through startNwConnection) or a suspended delegate (through startSuspendedNwConnection);
 * failures are turned into a NetworkError whose code and message come from getAPIErrorCode and
 * getAPIErrorMessage.
 */
abstract class NWHandlerBaseNetworkModule<T> : NWHandler<T> {

    /**
     * Callback of a plain request: onSuccess with the parsed body, or onError.
     */
    interface Delegate<in T> : ExternalNWDelegate {
        fun onSuccess(response: T)
    }

    /**
     * Callback of a suspended request. A failure goes to onFailure, which by default hands it on
     * to onError.
     */
    interface SuspendedDelegate<in T> : ExternalNWDelegate {
        suspend fun onSuccess(response: T)

        suspend fun onFailure(error: NetworkError) {
            onError(error)
        }

        /**
         * Empty by default, so a suspended delegate that overrides neither this nor onFailure
         * hears of no failure.
         */
        override fun onError(networkError: NetworkError) {
        }
    }

    /**
     * Header names; toString gives the name as sent.
     */
    enum class HDR(private val headerName: String) {
        APIM_KEY("Ocp-Apim-Subscription-Key"),
        APIM_TRACE("Ocp-Apim-Trace"),
        X_SWY_CLIENT_ID("X-SWY_CLIENT_ID"),
        X_SWY_BANNER("X-SWY_BANNER"),
        STORE_ID("storeId"),
        Accept("Accept"),
        ContentType("Content-Type");

        /**
         * Send toString, not name: ContentType gives "Content-Type", while its name is
         * "ContentType".
         */
        override fun toString() = headerName
    }

    /**
     * API version of a service; its name is the path segment, e.g. "V1".
     */
    enum class Version {
        V1,
        V2
    }

    /**
     * Moments of a handler's life that are left as breadcrumbs.
     */
    enum class LogType(val descr: String) {
        LOG_INITIALIZE("Initialize"),
        LOG_ERROR("Error")
    }

    enum class LogEvent(private val num: Int, private val descr: String) {
        URL(0, "URL"),
        NO_DELEGATE(1, "No delegate found"),
        SEND_RESULT(2, "Sending result to delegate"),
        PROCESS_RESPONSE(3, "Process Response"),
        HANGUP(5, "IllegalState - fragment not listening"),
        ERROR(6, "NetworkError"),
        POST_PARAMS(7, "Post Params");

        fun logEvent(tag: String) = logVerbose(tag, descr, true)

        fun logEvent(tag: String, networkError: BaseNetworkError?) {
            // A null error still logs, with a placeholder message in place of the error.
            networkError?.let { logVerbose(tag, "$descr $it", true) }
                ?: logEvent(tag, "(Network error was missing)")
        }

        fun logEvent(tag: String, msg: String) = logVerbose(tag, "$descr: $msg", true)
    }

    companion object {
        private const val JSON_CONTENT = "application/json"
        /**
         * The query parameter name under which a guest's zip code is sent.
         */
        private const val GUEST_ZIP_CODE = "zipcode"

        /**
         * Writes the request and response lines of a handler to the verbose log.
         */
        @JvmField
        val LOGGER: BaseNWHandler.NetworkLogger = BaseNWHandler.NetworkLogger { tag, msg ->
            LogAdapter.verbose(tag, msg)
        }

        /**
         * Headers every service takes: JSON both ways and the app's banner.
         */
        @JvmStatic
        fun commonHeaders(): List<Pair<String, String>> = listOf(
            Pair(HDR.Accept.toString(), JSON_CONTENT),
            Pair(HDR.ContentType.toString(), JSON_CONTENT),
            Pair(HDR.X_SWY_BANNER.toString(), Settings.GetSingltone().appBanner.hostName)
        )
    }

    /**
     * Holds the simpleName of the runtime subclass, so each handler logs under its own class name.
     */
    @Suppress("PropertyName")
    val TAG: String = javaClass.simpleName

    /**
     * Callback delegate given at construction, or set by a network factory.
     */
    var nwDelegate: ExternalNWDelegate? = null

    /**
     * At most one of these two is set, by the matching constructor, and which one is set decides
     * how startNwConnection delivers results.
     */
    private var callbackDelegate: Delegate<T>? = null
    private var suspendDelegate: SuspendedDelegate<T>? = null

    /**
     * When on, the signed-in user's bearer token goes with the request.
     */
    var authenticationEnabled = true

    /**
     * Whether the service answers with an acknowledgement; handlers of services that answer with
     * data turn it off.
     */
    var isExpectingAck = true

    /**
     * When on, a request of a user who is not signed in carries the zip code the guest entered.
     */
    var useZipForGuest = true

    constructor() : super()

    @Suppress("UNCHECKED_CAST")
    constructor(delegate: Delegate<*>?) : super() {
        nwDelegate = delegate
        // The type argument is not checked here. A delegate of the wrong type fails with
        // ClassCastException only when onSuccess receives a result.
        callbackDelegate = delegate as Delegate<T>?
    }

    @Suppress("UNCHECKED_CAST")
    constructor(suspendedDelegate: SuspendedDelegate<*>?) : super() {
        nwDelegate = suspendedDelegate
        suspendDelegate = suspendedDelegate as SuspendedDelegate<T>?
    }

    /**
     * For a delegate that only hears of errors; the handler itself hands results on.
     */
    constructor(externalDelegate: ExternalNWDelegate?) : super() {
        nwDelegate = externalDelegate
    }

    /**
     * Label shown after error messages; the handler's class name without "Handle".
     */
    val handlerErrorLabelName: String
        get() = errorLabelName

    /**
     * Used for every error this handler reports; for example, HandleCart gives Cart.
     */
    override fun getErrorLabelName(): String = javaClass.simpleName.replace("Handle", "")

    /**
     * The bearer token of the signed-in user, or nothing when no one is signed in.
     */
    val authHeaders: List<Pair<String, String>>
        get() = UserSession.token?.let { token ->
            val name = token.getHeaderName()
            val value = token.getHeaderValue()
            // A token missing either part adds no header at all rather than a partial one.
            if (name != null && value != null) listOf(Pair(name, value)) else emptyList()
        } ?: emptyList()

    override fun getHeaders(): List<Pair<String, String>> {
        // Copied because commonHeaders gives a read-only list; the auth header goes after the
        // common ones.
        val headers = ArrayList(commonHeaders())
        if (authenticationEnabled) {
            headers.addAll(authHeaders)
        }
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val context = Settings.GetSingltone().appContext
        // Signed-in users, a missing app context, or a handler with useZipForGuest off send no
        // zip.
        if (!useZipForGuest || context == null || LoginPreferences(context).isLoggedIn) {
            return emptyList()
        }
        val zipCode = UserPreferences(context).temporaryZip
        // An empty or missing zip sends nothing; a guest zip of 12345 adds zipcode=12345.
        return if (zipCode.isNullOrEmpty()) emptyList() else mutableListOf(Pair(GUEST_ZIP_CODE, zipCode))
    }

    /**
     * Whether the request goes to the X-API gateway, which takes its own subscription key.
     */
    open fun isXApi(): Boolean = false

    /**
     * A parsed body that fails this check is reported as a parse error instead of a success.
     */
    open fun isValidResponse(response: T?): Boolean = response != null

    /**
     * Leaves a breadcrumb for a moment of the handler's life, e.g. its creation.
     */
    fun logAppDynamics(tag: String, logType: LogType) {
        logVerbose(tag, logType.descr, true)
    }

    /**
     * Runs the request off the main thread and hands the outcome over on the main thread: a
     * result to returnResult when the handler has a callback delegate and no suspended one (a response that fails
     * isValidResponse goes to that delegate as an error instead), else to
     * returnSuspendedResult (which passes it on to returnResult unless the handler has a
     * suspended delegate or does its own delivery there) once it passed isValidResponse, an error
     * to returnError.
     */
    override fun startNwConnection(isDebug: Boolean): Job {
        // A new scope on the main thread, tied to no lifecycle. The returned Job is the only way
        // to cancel, and delegates run on the main thread.
        return CoroutineScope(Dispatchers.Main).launch {
            // Only the request runs on IO; everything after it is back on the main thread.
            val result = withContext(Dispatchers.IO) { execute(isDebug) }
            val error = result.error
            if (error != null) {
                returnError(error)
            } else if (callbackDelegate != null && suspendDelegate == null) {
                // A plain delegate hears from returnResult (the service bases deliver only to
                // suspended delegates in returnSuspendedResult); that returnResult expects a
                // response that passed isValidResponse.
                if (isValidResponse(result.outputContent)) returnResult(result) else nwDelegate?.onError(parseError(result.httpStatusCode))
            } else {
                // Suspended delegates, and handlers with no callback delegate, go through the
                // suspended path.
                returnValidSuspendedResult(result)
            }
        }
    }

    /**
     * As NWHandler's, but a response that fails isValidResponse goes to showError as a parse
     * error instead of to returnSuspendedResult.
     */
    override suspend fun startSuspendedNwConnection(withLogging: Boolean): Unit? {
        val result = withContext(Dispatchers.IO) { execute(withLogging) }
        val error = result.error
        if (error != null) {
            returnSuspendedError(error)
            // Null tells the caller the request failed; a response that fails isValidResponse
            // returns null too.
            return null
        }
        return returnValidSuspendedResult(result)
    }

    /**
     * Hands a response that passed isValidResponse to returnSuspendedResult (the handlers' own
     * returnSuspendedResult takes it as checked); any other goes to showError.
     */
    private suspend fun returnValidSuspendedResult(result: BaseNetworkResult<T>): Unit? {
        if (!isValidResponse(result.outputContent)) {
            showError(parseError(result.httpStatusCode))
            return null
        }
        returnSuspendedResult(result)
        return Unit
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        val output = res.outputContent
        if (isValidResponse(output)) {
            LogEvent.SEND_RESULT.logEvent(TAG)
            // With only an error delegate, nothing receives the result here and NO_DELEGATE is
            // logged.
            callbackDelegate?.onSuccess(output as T) ?: LogEvent.NO_DELEGATE.logEvent(TAG)
        } else {
            nwDelegate?.onError(parseError(res.httpStatusCode))
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // With no suspended delegate, this falls back to the callback path, which checks validity
        // itself.
        if (suspendDelegate == null) {
            returnResult(res)
            return
        }
        val output = res.outputContent
        if (isValidResponse(output)) {
            LogEvent.SEND_RESULT.logEvent(TAG)
            suspendDelegate?.onSuccess(output as T) ?: LogEvent.NO_DELEGATE.logEvent(TAG)
        } else {
            showError(parseError(res.httpStatusCode))
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogEvent.ERROR.logEvent(TAG, error)
        // Code and message each fall back on their own: Pair("E42", null) keeps E42 and takes the
        // message from getAPIErrorMessage.
        val (errorCodeFromError, errorMsgFromError) = getErrorDetails(error)
        nwDelegate?.onError(
            networkError(
                error.cause,
                errorCodeFromError ?: getAPIErrorCode(error),
                errorMsgFromError ?: getAPIErrorMessage(error),
                error.httpStatus,
                errorLabelName
            )
        )
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        coroutineScope(NWHandlerBaseNetworkModuleReturnSuspendedErrorClosure2(this, error))
    }

    /**
     * Code and message a handler reads from the error itself; a null one falls back to
     * getAPIErrorCode or getAPIErrorMessage.
     */
    open fun getErrorDetails(error: BaseNetworkError): Pair<String?, String?> = Pair(null, null)

    /**
     * Builds the NetworkError of a failed suspended request and shows it.
     */
    suspend fun processSuspendedError(
        cause: Throwable?,
        errorCode: String?,
        errorMessage: String?,
        httpStatus: Int,
        errorLabel: String?
    ) {
        showError(networkError(cause, errorCode, errorMessage, httpStatus, errorLabel))
    }

    /**
     * Where a failed suspended request ends; by default its suspended delegate's onFailure.
     */
    open suspend fun showError(networkError: NetworkError) {
        // onFailure returns Unit, so nwDelegate is asked only when there is no suspended delegate.
        // This path never reports one error to both.
        suspendDelegate?.onFailure(networkError) ?: nwDelegate?.onError(networkError)
    }

    private fun networkError(
        cause: Throwable?,
        errorCode: String?,
        errorMessage: String?,
        httpStatus: Int,
        errorLabel: String?
    ): NetworkError {
        // A failure with no HTTP answer (no connection, timeout) carries its exception.
        return if (httpStatus == 0 && cause is Exception) {
            NetworkError(
                errorCode ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                errorMessage ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                cause,
                errorLabel
            )
        } else {
            NetworkError(
                errorCode ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                errorMessage ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                httpStatus,
                errorLabel
            )
        }
    }

    /**
     * The answer arrived but its body did not pass isValidResponse, so the real HTTP status is
     * kept.
     */
    private fun parseError(httpStatus: Int) = NetworkError(
        NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
        NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
        httpStatus,
        handlerErrorLabelName
    )
}
