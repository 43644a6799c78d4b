/*
 * Reads a customer's delivery subscription preferences from the UCA service through
 * UCAHandlerBase. It overrides no validity check, so accepting the SubscriptionsDetails reply is
 * left to the base class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.SubscriptionsDetails

/**
 * Handler Name : HandleDeliverySubscriptionDetails
 * Requirement  : This handler to get delivery subscription details .
 * **/
class HandleDeliverySubscriptionDetails(
    suspendedDelegate: SuspendedDelegate<SubscriptionsDetails>?,
    val customerId: String
) :
    UCAHandlerBase<SubscriptionsDetails>(suspendedDelegate) {
    override fun getEndPoint(): String {
        return "/customers/$customerId/preferences/deliverySubscriptions"
    }

    override fun getResponseType(): Class<SubscriptionsDetails> {
        return SubscriptionsDetails::class.java
    }

    override fun getService(): Int {
        return UCA_SERVICES
    }
}
