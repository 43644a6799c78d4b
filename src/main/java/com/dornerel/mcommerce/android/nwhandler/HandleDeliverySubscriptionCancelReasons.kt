/*
 * Fetches the delivery subscription cancellation reasons from a fixed admin path on the
 * subscription service, using a SuspendedDelegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.CancellationReasons

/**
 * Handler Name : HandleDeliverySubscriptionCancelReasons
 * Requirement  : This handler to get delivery subscription cancellation reasons .
 * **/

class HandleDeliverySubscriptionCancelReasons(suspendedDelegate: SuspendedDelegate<CancellationReasons>?) : ErumsHandlerBase<CancellationReasons>(suspendedDelegate) {

    override fun getResponseType(): Class<CancellationReasons> {
        return CancellationReasons::class.java
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Returns an empty list without calling super, so any query parameters the base class
        // would add are dropped.
        return emptyList()
    }

    override fun isValidResponse(response: CancellationReasons?): Boolean {
        // The reply is accepted only when it is non-null and its data field is present.
        return response?.let {
            it.data != null
        } ?: false
    }

    override fun getEndPoint(): String {
        return "/subscription/admin/cancel/reasons"
    }

    override fun getService(): Int {
        return SUBSCRIPTION_SERVICES
    }
}
