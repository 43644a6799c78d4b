/*
 * Base for fulfillment network handlers of result type T. A subclass supplies only the endpoint
 * path. Headers, query parameters, the base URL and the domain-protection settings come from the
 * optional NetworkConfig. When that config is absent, headers and parameters fall back to the
 * parent handler's defaults. Successful results reach the caller through the suspending path,
 * which hands the output content to the SuspendedDelegate.
 */
package com.dornerel.fulfillment.base.api

import android.os.Parcelable
import com.obdaria.core.analytics.audit.logVerbose
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.model.FulfillmentImpervaData

abstract class FulfilmentHandlerBase<T : Any>(
    private val networkConfig: NetworkConfig<Parcelable>?,
    private val suspendedDelegate: SuspendedDelegate<T>
) : NWHandler<T>() {

    companion object {
        /**
         * Shared by every instance, this logger forwards network log lines to logVerbose with its
         * third argument set to true.
         */
        private val LOGGER = object : BaseNWHandler.NetworkLogger {
            override fun log(tag: String, msg: String) {
                logVerbose(tag, msg, true)
            }
        }
    }
    init {
        logger = LOGGER
    }

    abstract fun getEndPoint(): String
    open val baseEndpoint: String = ""

    override fun getHeaders(): List<Pair<String, String>> = networkConfig?.serviceHeaders ?: super.getHeaders()

    override fun getQueryParameters(): List<Pair<String, String>> = networkConfig?.queryParams ?: super.getQueryParameters()

    /**
     * Joins the base URL, baseEndpoint and getEndPoint() in that order. For example, "A" + "/v1" +
     * "/orders" gives "A/v1/orders".
     */
    override fun getUrl(): String = "${networkConfig?.baseUrl}$baseEndpoint${getEndPoint()}"

    override fun getAPIErrorCode(error: BaseNetworkError): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError): String = ""


    // Results are delivered through returnSuspendedResult
    override fun returnResult(res: BaseNetworkResult<T>) {
    }

    override fun returnError(error: BaseNetworkError) {
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        suspendedDelegate.onSuccess(res.outputContent)
    }

    /**
     * Both protection settings apply only when the request body is a FulfillmentImpervaData. Any
     * other body gives a null key and disabled protection.
     */
    override fun getDomainKey(): String? = (networkConfig?.requestBody as? FulfillmentImpervaData)?.domainKey

    override fun enableDomainProtection(): Boolean = (networkConfig?.requestBody as? FulfillmentImpervaData)?.enableImpervaProtection ?: false

    override fun getErrorLabelName(): String {
        // Strips every "Handle" substring from the runtime class name, so StatusHandle becomes
        // Status.
        return this.javaClass.simpleName.replace("Handle", "")
    }

}
