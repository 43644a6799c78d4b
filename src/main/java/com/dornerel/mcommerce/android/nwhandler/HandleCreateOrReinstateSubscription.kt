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
     * The activation type and gid are put into the path as they stand, with no encoding.
     */
    override val endPoint: String?
        get() = "/subscription/user/mobile/${createSubscriptionRequest.activationType}/${createSubscriptionRequest.gid}"

    override val httpMethod: NetworkModuleHttpMethods
        get() = NetworkModuleHttpMethods.POST

    override val responseType: Class<CreateSubscriptionResponse>
        get() = CreateSubscriptionResponse::class.java

    override val queryParameters: List<Pair<String, String>>
        get() = emptyList()

    /**
     * The whole request object is serialized as the body, including the fields already in the
     * path.
     */
    override val requestData: String
        get() = Gson().toJson(createSubscriptionRequest)

    override fun isValidResponse(response: CreateSubscriptionResponse?): Boolean {
        // A response without createSubscriptionRoot, or a null response, counts as invalid.
        return response?.createSubscriptionRoot != null
    }

    override val service = 8
}
