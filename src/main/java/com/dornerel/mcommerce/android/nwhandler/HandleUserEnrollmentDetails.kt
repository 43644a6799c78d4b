/*
 * Fetches a customer's enrollment details for one subscription plan from the subscription service,
 * with both ids as path segments and no query parameters. A response counts as valid only when
 * subscriptionTermsId is present, so no body, or a body without that field, fails validation.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.UserEnrollmentDetails

class HandleUserEnrollmentDetails(
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<UserEnrollmentDetails>?,
    private val customerId: String,
    private val subscriptionPlanId: String
) : ErumsHandlerBase<UserEnrollmentDetails>(suspendedDelegate) {

    override fun isValidResponse(response: UserEnrollmentDetails?): Boolean {
        return response?.subscriptionTermsId != null
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }
    override fun getResponseType(): Class<UserEnrollmentDetails> {
        return UserEnrollmentDetails::class.java
    }

    override fun getEndPoint(): String {
        return "/subscription/user/getUserEnrollmentDetails/$customerId/$subscriptionPlanId"
    }
    
    override fun getService(): Int = SUBSCRIPTION_SERVICES
}
