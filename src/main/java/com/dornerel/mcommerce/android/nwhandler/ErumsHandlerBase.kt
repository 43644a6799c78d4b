/*
 * Base for handlers of the eRums services: a subclass names a service code and an endpoint, and
 * getUrl joins that service's base URL from the server environment with the endpoint. Every
 * request gets a storeId query parameter plus the APIM trace, subscription key and client id
 * headers. Results go to one of three callbacks, fixed by the constructor used: a plain Delegate,
 * a SuspendedDelegate, or an ExternalNWDelegate handed to the parent. Error bodies are read as
 * JSON for errorMessage and errorCode fields, with fallbacks when those fields are absent or the
 * body cannot be parsed.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import org.json.JSONObject

private const val STORE_ID_QUERY_PARAM = "storeId"
private const val MobileAndroidShop = "mobile-android-shop"
private const val True = "true"

/**
 * The primary constructor defaults delegate to null, so the secondary constructors, which call
 * this(), leave it null and fill in their own callback instead.
 */
abstract class ErumsHandlerBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null): NWHandlerBaseNetworkModule<T>(delegate) {
    var suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null

    init {
        // This is set for every handler built from this base, whichever constructor runs.
        isExpectingAck = false
    }

    constructor(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?) : this() {
        this.suspendedDelegate = suspendedDelegate
    }

    constructor(delegate: ExternalNWDelegate?) : this() {
        super.nwDelegate = delegate
    }

    abstract fun getEndPoint(): String
    abstract fun getService(): Int

    /**
     * API version appended to the order service url
     */
    open fun getVersion(): Version {
        return Version.V1
    }

    /**
     * Overriding url building process
     */
    override fun getUrl(): String {
        val settings = Settings.getServerEnv().eRumsEnv
        val url = StringBuilder()
        // Get the base URL based on the service type
        when (getService()) {
            CHECKOUT_SERVICES -> url.append(settings.checkoutUrl)
            // Only order services add the version, for example orderUrl, then the string form of
            // Version.V1, then the endpoint.
            ORDER_SERVICES -> url.append(settings.orderUrl).append(getVersion().toString())
            SLOTS_SERVICES -> url.append(settings.slotsUrl)
            STORE_SERVICES -> url.append(settings.storeUrl)
            GENERAL_SERVICES -> url.append(settings.generalUrl)
            PAYMENT_SERVICES -> url.append(settings.paymentUrl)
            CART_SERVICES -> url.append(settings.cartUrl)
            SUBSCRIPTION_SERVICES -> url.append(settings.subscriptionUrl)
            else -> LogAdapter.error(settings.javaClass.simpleName,
                "The service should be either CHECKOUT_SERVICES, ORDER_SERVICES, SLOT_SERVICES, or STORE_SERVICES")
        }
        // The endpoint is appended for every service code, including one that matched no branch
        // above.
        url.append(getEndPoint())
        return url.toString()
    }

    /**
     * Base method to add query parameters to url
     *
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val settings = Settings.GetSingltone()
        val orderPreferences = OrderPreferences(settings.appContext)
        val queryParams: MutableList<Pair<String, String>> = ArrayList()
        // While an order is being modified, that order's store is used instead of the user's
        // chosen store.
        val storeId =
            if (!orderPreferences.isInModifyOrderMode) UserPreferences(settings.appContext).storeId
            else orderPreferences.modifyOrderStoreId
        queryParams.add(Pair(STORE_ID_QUERY_PARAM, storeId))
        return queryParams
    }


    override fun getHeaders(): List<Pair<String, String>> {
        // This extends the parent's headers rather than replacing them, so the parent's headers
        // come first.
        val headerList = super.getHeaders().toMutableList()
        headerList.add(Pair(HDR.APIM_TRACE.toString(), True))
        // isXApi decides which of the two eRums subscription keys goes into the APIM key header.
        headerList.add(Pair(HDR.APIM_KEY.toString(), if (isXApi()) Settings.getErumXApiSubKey() else Settings.getErumSubKey()))
        headerList.add(Pair(HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop))
        return headerList
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        // A null body is reported as a JSON parse error that carries the HTTP status; with no
        // delegate, nothing is delivered.
        if (res.outputContent != null && delegate != null) {
            delegate!!.onSuccess(res.outputContent)
        } else {
            delegate?.onError(NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode,
                handlerErrorLabelName)
            )
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // No suspended delegate: returnResult delivers. Plain starts of handlers built with an
        // ExternalNWDelegate or none (the legacy cart, the cart settings update) come here.
        if (suspendedDelegate == null) return returnResult(res)
        if (res.outputContent != null && suspendedDelegate != null) {
            suspendedDelegate!!.onSuccess(res.outputContent)
        } else {
            suspendedDelegate?.onFailure(NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode,
                handlerErrorLabelName))
        }
    }

    /**
     * Only a suspended delegate hears of the error here; handlers built with a plain Delegate get
     * no call from this override.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        var errorMsg = ""
        try {
            // Example: a body of {"errorMessage":"Slot full"} gives Slot full, and valid JSON
            // without that key gives the service-problem message. A null body or unparseable text
            // gives the JSON parse message, and a parse failure is also reported.
            if (error?.errorString != null) {
                val errObj = JSONObject(error.errorString)
                errorMsg = if (errObj.has("errorMessage")) {
                    errObj.getString("errorMessage")
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } else {
                errorMsg = NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: java.lang.Exception) {
            errorMsg = NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            reportError(e)
        }
        return errorMsg
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        var errorCode = ""
        try {
            if (error?.errorString != null) {
                val errObj = JSONObject(error.errorString)
                errorCode = if (errObj.has("errorCode")) {
                    errObj.getString("errorCode")
                } else {
                    // With no errorCode field, the HTTP status becomes the code, so 404 gives
                    // "404".
                    error.httpStatus.toString()
                }
            } else {
                errorCode = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
        } catch (e: java.lang.Exception) {
            errorCode = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            reportError(e)
        }
        return errorCode
    }

    companion object {
        /**
         * getUrl reads these service codes to choose the base URL, and each must stay distinct for
         * its branch to be reached.
         */
        const val CHECKOUT_SERVICES = 1
        const val ORDER_SERVICES = 2
        const val SLOTS_SERVICES = 3
        const val STORE_SERVICES = 4
        const val GENERAL_SERVICES = 5
        const val PAYMENT_SERVICES = 6
        const val CART_SERVICES = 7
        const val SUBSCRIPTION_SERVICES = 8
    }
}
