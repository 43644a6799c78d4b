/*
 * Fetches the available delivery subscription plans from /subscription/plans on the subscription
 * service, with no query parameters.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse

/**
 * Handler Name : HandleDeliverySubscriptionPlans
 * Requirement  : This handler to get delivery subscription plans .
 * **/
class HandleDeliverySubscriptionPlans(suspendedDelegate: SuspendedDelegate<SubscriptionPlansResponse>?) :
    ErumsHandlerBase<SubscriptionPlansResponse>(suspendedDelegate) {

    override fun getResponseType(): Class<SubscriptionPlansResponse> {
        return SubscriptionPlansResponse::class.java
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }

    override fun isValidResponse(response: SubscriptionPlansResponse?): Boolean {
        // A null plansDetails or subscriptions gives null, which the elvis turns into false. An
        // empty list gives false as well, so only a reply with at least one subscription passes.
        return response?.let {
            it.plansDetails?.subscriptions?.isNotEmpty()
        } ?: false
    }

    override fun getEndPoint(): String {
        return "/subscription/plans"
    }

    override fun getService(): Int {
        return SUBSCRIPTION_SERVICES
    }
}
