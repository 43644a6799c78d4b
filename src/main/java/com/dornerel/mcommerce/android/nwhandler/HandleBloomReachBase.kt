/*
 * Builds requests to a search endpoint set in the server environment and passes responses and
 * errors to delegate callbacks. Subclasses supply only the endpoint path and extra query pairs,
 * while this class assembles the URL, headers and shared query pairs. An instance serves either a
 * callback delegate or a suspended delegate, never both. Error bodies are parsed as JSON for a
 * code and a message, with fixed fallbacks when the body is missing, cannot be parsed or lacks the
 * field.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

/**
 * The delegate defaults to null so that the suspended constructor can call this one, which leaves
 * the callback path unused for those instances.
 */
abstract class HandleBloomReachBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null)
    : NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Set only by the secondary constructor, so it stays null for callback-delegate instances and
     * the suspended methods below then do nothing.
     */
    private var suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null

    constructor(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?) : this() {
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * Success needs both content and a delegate; otherwise a parse error carrying the response's
     * HTTP status goes to the delegate if there is one, and without a delegate the result is
     * dropped.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        if (res.outputContent != null && delegate != null) {
            delegate!!.onSuccess(res.outputContent!!)
        } else {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
            )
        }
    }

    /**
     * Null error text gives the parse-error message, as does text that fails to parse, after the
     * exception is reported; valid JSON without "errorMessage" gives the service-problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            if (error?.errorString != null) {
                val json = JSONObject(error.errorString!!)
                if (json.has("errorMessage")) {
                    json.getString("errorMessage")
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Falls back to the HTTP status when "errorCode" is absent, so body {"errorMessage":"x"} with
     * status 404 yields "404"; a null body or a parse failure yields the parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return try {
            if (error?.errorString != null) {
                val json = JSONObject(error.errorString!!)
                if (json.has("errorCode")) {
                    json.getString("errorCode")
                } else {
                    error.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * Pairs keep insertion order: request id, search uid, store id, url, pageurl, optional
     * channel, featured, then the subclass pairs last, so a subclass can add pairs but not remove
     * shared ones.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val settings = Settings.GetSingltone()
        val userPreferences = UserPreferences(settings.appContext)

        val list: MutableList<Pair<String, String>> = mutableListOf()
        list.add(Pair("request-id", Settings.getServerEnv().bloomReachEnv.requestId))
        list.add(Pair("search-uid", Settings.getServerEnv().bloomReachEnv.cookie2))
        list.add(Pair("storeid", userPreferences.storeId))
        // A display name "MyStore" becomes "mystore" between the www prefix and ".com"; url and
        // pageurl carry the same value.
        list.add(
            Pair(
                "url",
                "https://www." + Settings.GetSingltone().appBanner.displayName.lowercase() + ".com"
            )
        )
        list.add(
            Pair(
                "pageurl",
                "https://www." + Settings.GetSingltone().appBanner.displayName.lowercase() + ".com"
            )
        )
        val settingsObj = Settings.GetSingltone()
        // The channel pair is added only while this feature flag is on.
        if (FeaturesFlagRetriever(settingsObj.appContext).channelAndItemAvailabilityEnabled()) {
            list.add(
                Pair(
                    "channel",
                    // preference type 6 is sent as the pickup channel
                    if (DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType != 6) "delivery" else "pickup"
                )
            )
        }
        list.add(Pair("featured", "true"))
        val extraParameters = getAdditionalParameters()
        list.addAll(extraParameters)

        return list
    }

    abstract fun getAdditionalParameters(): List<Pair<String, String>>

    override fun getHeaders(): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> = mutableListOf()
        list.addAll(commonHeaders())
        list.add(
            Pair(
                NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(),
                Settings.getServerEnv().bloomReachEnv.subscriptionKey
            )
        )
        return list
    }

    /**
     * Base and endpoint are joined with no separator, so any slash must come from one of them.
     */
    override fun getUrl(): String {
        return Settings.getServerEnv().bloomReachEnv.sponsoredAdSearchBase + getEndPoint()
    }

    abstract fun getEndPoint(): String

    /**
     * Same rule as returnResult, applied to the suspended delegate.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        if (res.outputContent != null && suspendedDelegate != null) {
            suspendedDelegate!!.onSuccess(res.outputContent!!)
        } else {
            suspendedDelegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
            )
        }
    }

    /**
     * Only the suspended delegate receives failures; callback-delegate instances ignore them.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

}
