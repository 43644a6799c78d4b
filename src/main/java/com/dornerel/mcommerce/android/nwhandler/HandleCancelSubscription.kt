/*
 * Cancels a customer's subscription with a POST whose path and JSON body both carry the customer
 * id, and the body also carries the chosen reason's id. Results go to a suspended delegate, and a
 * response counts as valid only when its cancellation data is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CancelSubscriptionRequestData
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.ReasonItem

class HandleCancelSubscription(
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<CancelSubscriptionResponse>?,
    private val customerId: String,
    private val reasonItem: ReasonItem
) :
    ErumsHandlerBase<CancelSubscriptionResponse>(suspendedDelegate) {
    override fun getEndPoint(): String {
        return "/subscription/user/cancel/${customerId}"
    }

    override fun getResponseType(): Class<CancelSubscriptionResponse> {
        return CancelSubscriptionResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }


    /**
     * No query pairs are sent; the path and body carry all the data.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = emptyList()

    /**
     * The body is built only from customerId and reasonItem.id, so other fields of the reason are
     * not sent.
     */
    override fun getRequestData(): String {
        val request = CancelSubscriptionRequestData(customerId, reasonItem.id)
        return Gson().toJson(request)
    }

    /**
     * A null response, or one without cancelSubscriptionData, is rejected.
     */
    override fun isValidResponse(response: CancelSubscriptionResponse?): Boolean {
        return response?.cancelSubscriptionData != null
    }

    override fun getService(): Int {
        return SUBSCRIPTION_SERVICES
    }

}
