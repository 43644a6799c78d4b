/*
 * Adds a promo code to a cart by POSTing a PromotionRequest to the checkout promotion endpoint.
 * The reply is parsed as a Checkout and must carry an order summary.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.PromotionRequest

class HandleCheckoutApplyPromoCode(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null, private val cartId: String?, private val slotId: String?, private val promoCode: String?) : ErumsHandlerBase<Checkout>(delegate) {

    override fun getEndPoint() = "/checkout/promotion"
    override fun getResponseType() = Checkout::class.java
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST
    /**
     * The single code goes into a one-element list, so a null promoCode gives a list holding null
     * rather than an empty list.
     */
    override fun getRequestData() = Gson().toJson(PromotionRequest(listOf(promoCode), slotId, cartId))

    override fun isValidResponse(response: Checkout?) = response?.orderSummary != null
    override fun getService(): Int = CHECKOUT_SERVICES
    override fun isXApi() = true
}
