package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.Payment

/**
 * checkout/payment/{uuid}
 *
 * @param delegate An instance of the delegate object for async callbacks
 * @param uuid id appended to the endpoint path
 */
class HandleCheckoutPayment(delegate: NWHandlerBaseNetworkModule.Delegate<Payment>? = null, private val uuid: String?) : ErumsHandlerBase<Payment>(delegate) {
    /**
     * A null uuid is interpolated as the text "null" in the path. No validity check is overridden
     * here.
     */
    override fun getEndPoint() = "/checkout/payment/$uuid"
    override fun getResponseType() = Payment::class.java
    override fun getService() = CHECKOUT_SERVICES

    override fun isXApi() = true
}
