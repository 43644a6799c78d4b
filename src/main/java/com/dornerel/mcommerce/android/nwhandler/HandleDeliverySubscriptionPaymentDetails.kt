/*
 * Loads the payment tenders stored for a customer from /customers/{customerId}/tenders. It extends
 * UCAHandlerBase but targets the CWMS service. It appends a request-id header, a client-name
 * header and a fixed storeId query parameter to the values the base class returns. It defines no
 * validity check of its own.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails

/**
 * Handler Name : HandleDeliverySubscriptionPaymentDetails
 * Requirement  : This handler to get delivery subscription payment details .
 * **/
class HandleDeliverySubscriptionPaymentDetails(
    suspendedDelegate: SuspendedDelegate<SubscriptionPaymentDetails>?,
    val customerId: String
) :
    UCAHandlerBase<SubscriptionPaymentDetails>(suspendedDelegate) {
    override fun getEndPoint(): String {
        return "/customers/$customerId/tenders"
    }

    override fun getResponseType(): Class<SubscriptionPaymentDetails> {
        return SubscriptionPaymentDetails::class.java
    }


    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base headers into a mutable list so the two extra pairs come after them
        // instead of replacing them.
        val headers = super.getHeaders().toMutableList()
        headers.apply {
            add(Pair(xSwyRequestId, "YOUR_SWY_REQUEST_ID"))
            add(Pair("x-swy-client-name", MobileAndroidShop))
        }
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Starts from the base parameters and adds storeId last, so the base values are kept.
        val queryparams = super.getQueryParameters().toMutableList()
        queryparams.add(Pair(storeIdKey, storeIdValue))
        return queryparams
    }

    override fun getService(): Int {
        return CWMS_SERVICES
    }
}

private const val xSwyRequestId = "x-swy-request-id"
private const val storeIdKey = "storeId"
private const val storeIdValue = "9999"
private const val MobileAndroidShop = "mobile-android-shop"
