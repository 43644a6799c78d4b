/*
 * Posts a cart id and appliedCoa value to the checkout credit endpoint, and gives the base handler
 * the endpoint, method, JSON body, response class and validity check for a Checkout reply.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.CreditRequest

class HandleCheckoutApplyCredit(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null, private val cartId: String?, private val appliedCoa: String?) : ErumsHandlerBase<Checkout>(delegate) {
    override fun getEndPoint() = "/checkout/applyCoa"
    override fun getResponseType() = Checkout::class.java
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST
    override fun getRequestData() = Gson().toJson(CreditRequest(cartId, appliedCoa))
    /**
     * The reply is accepted only when both orderSummary and coaBalance are present; if either is
     * null, validation fails.
     */
    override fun isValidResponse(response: Checkout?) = response?.orderSummary != null && response.coaBalance != null
    override fun getService(): Int = CHECKOUT_SERVICES
    override fun isXApi() = true
}
