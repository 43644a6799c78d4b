/*
 * Creates or reinstates a user subscription with a POST that carries the
 * CreateSubscriptionRequest, serialized by Gson, as its JSON body. The path
 * /subscription/user/mobile/{activationType}/{gid} comes from the same request. No query
 * parameters are sent. A response counts as valid only when createSubscriptionRoot is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse

class HandleCreateOrReinstateSubscription(
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<CreateSubscriptionResponse>?,
    private val createSubscriptionRequest: CreateSubscriptionRequest
) : ErumsHandlerBase<CreateSubscriptionResponse>(suspendedDelegate = suspendedDelegate){
    /**
     * Both path segments come from the request object; a null value would appear as "null" in the
     * path through the string template.
     */
    override fun getEndPoint(): String = "/subscription/user/mobile/${createSubscriptionRequest.activationType}/${createSubscriptionRequest.gid}"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getResponseType(): Class<CreateSubscriptionResponse> = CreateSubscriptionResponse::class.java

    /**
     * An empty list, so no query parameters are sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = emptyList()

    override fun getRequestData(): String = Gson().toJson(createSubscriptionRequest)

    /**
     * A null response, or one without createSubscriptionRoot, is rejected.
     */
    override fun isValidResponse(response: CreateSubscriptionResponse?): Boolean {
        return response?.createSubscriptionRoot != null
    }

    override fun getService() = SUBSCRIPTION_SERVICES
}
