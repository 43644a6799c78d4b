/*
 * Removes a promo code from a cart with a DELETE request, and accepts the Checkout reply only when
 * it has an order summary.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout

class HandleCheckoutDeletePromo(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null, private val cartId: String?, private val promoCode: String?) : ErumsHandlerBase<Checkout>(delegate) {

    /**
     * Both values go into the path and no body is sent; a null value is rendered as the text null.
     */
    override fun getEndPoint(): String = "/checkout/promotion/$cartId/$promoCode"
    override fun getResponseType(): Class<Checkout> = Checkout::class.java
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    override fun isValidResponse(response: Checkout?): Boolean = response?.orderSummary != null
    override fun getService(): Int = CHECKOUT_SERVICES
    override fun isXApi() = true
}
