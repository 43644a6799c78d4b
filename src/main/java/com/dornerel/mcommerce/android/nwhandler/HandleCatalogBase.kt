/*
 * Builds the URL, headers and result routing shared by the catalog network handlers. Each subclass
 * returns a service id from getService and a path from getEndPoint. getUrl joins the configured
 * base URL for that id with the path, and getHeaders uses the same id to pick a subscription key.
 * Results go either to a callback Delegate through returnResult or to a SuspendedDelegate through
 * returnSuspendedResult, depending on which constructor built the handler. Error bodies are parsed
 * as JSON for a message and a code, falling back to the HTTP status or to the parse-error
 * constants.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

abstract class HandleCatalogBase<T> : NWHandlerBaseNetworkModule<T> {

    /**
     * Set only by the suspended constructor; the other constructor leaves it null.
     */
    protected var suspendedDelegate: SuspendedDelegate<T>? = null
    val delegate: Delegate<T>?

    constructor(suspendedDelegate: SuspendedDelegate<T>?) : this() {
        // this() runs the other constructor with its default null delegate, so a handler built
        // this way reports only through suspendedDelegate.
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * The delegate also goes to the superclass, and suspendedDelegate stays null.
     */
    constructor(delegate: Delegate<T>? = null) : super(delegate) {
        this.delegate = delegate
    }

    override fun getUrl(): String {
        return StringBuilder().apply {
            append(
                when (getService()) {
                    // For example, CATALOG_DEALS with the endpoint "/channel-based-availability"
                    // gives catalogDealsUrl followed by that path.
                    CATALOG_SERVICES -> Settings.getServerEnv().catalogEnv.catalogUrl
                    PRODUCT_SERVICES -> Settings.getServerEnv().catalogEnv.productUrl
                    PRODUCT_DETAILS_SERVICES -> Settings.getServerEnv().catalogEnv.productDetailsUrl
                    CATALOG_DEALS -> Settings.getServerEnv().catalogEnv.catalogDealsUrl
                    else ->{
                        // For an unknown service id, the error is logged and an empty base is
                        // appended, so the URL is just the endpoint path.
                        LogAdapter.error(javaClass.simpleName,"the service should be either CATALOG_SERVICES or PRODUCT_SERVICES or CATALOG_DEALS")
                        ""
                    }
                }
            )
            append(getEndPoint())
        }.toString()
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // Success needs both non-null content and a delegate. Null content goes to onError with
        // the JSON parse error and the HTTP status.
        if(res.outputContent != null && suspendedDelegate != null) {
            suspendedDelegate?.onSuccess(res.outputContent)
        }else{
            suspendedDelegate?.onError(
                NetworkError(
                    ERROR_JSON_PARSE.errorCode,
                    ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, handlerErrorLabelName
                )
            )
        }
    }

    override suspend fun showError(networkError: NetworkError) {
        // Failures reported here go to onFailure, which is separate from the onError used for
        // missing content.
        suspendedDelegate?.onFailure(networkError)
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        // Follows the same rule as the suspended path, but calls the callback delegate.
        if (res.outputContent != null && delegate != null) {
            delegate?.onSuccess(res.outputContent)
        } else {
            delegate?.onError(
                NetworkError(
                    ERROR_JSON_PARSE.errorCode,
                    ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, handlerErrorLabelName
                )
            )
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            // A null error or a null error string returns the parse-error message without trying
            // to parse.
            val errorString = error?.errorString ?: return ERROR_JSON_PARSE.errorMessage
            val jObjError = JSONObject(errorString)
            // A body {"errorMessage":"x"} yields "x". Valid JSON without the key yields the
            // status, such as "500". A non-JSON body throws, is reported and yields the
            // parse-error message.
            if (jObjError.has("errorMessage"))
                return jObjError.getString("errorMessage")
            else
                return error.httpStatus.toString()
        } catch (e: Exception) {
            reportError(e)
            return ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        try {
            // Works like getAPIErrorMessage, but reads "errorCode" and falls back to the
            // parse-error code.
            val errorString = error?.errorString ?: return ERROR_JSON_PARSE.errorCode
            val jObjError = JSONObject(errorString)
            if (jObjError.has("errorCode"))
                return jObjError.getString("errorCode")
            else
                return error.httpStatus.toString()
        } catch (e: Exception) {
            reportError(e)
            return ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * This value chooses both the base URL and the subscription key, so it must be one of the
     * companion constants.
     */
    abstract fun getService(): Int
    abstract fun getEndPoint(): String
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList(commonHeaders())
        // Deals requests send their own subscription key; every other service shares
        // subscriptionKey.
        if(getService() == CATALOG_DEALS) {
            headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().catalogEnv.dealsSubscriptionKey))
        } else {
            headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().catalogEnv.subscriptionKey))
        }
        // Every catalog request sends this vendor JSON media type, whatever its HTTP method.
        headers.add(Pair("Content-Type", "application/vnd.safeway.catalog.v1+json"))
        return headers
    }

    /**
     * getService results are compared against these ids, so the values only need to be distinct.
     */
    companion object {
        const val CATALOG_SERVICES = 1
        const val PRODUCT_SERVICES = 2
        const val PRODUCT_DETAILS_SERVICES = 3
        const val CATALOG_DEALS = 4
    }
}
