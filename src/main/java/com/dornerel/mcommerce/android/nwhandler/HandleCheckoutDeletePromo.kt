package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout

class HandleCheckoutDeletePromo(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null, private val cartId: String?, private val promoCode: String?) : ErumsHandlerBase<Checkout>(delegate) {

    /**
     * Both values are interpolated straight into the path, so a null cart id or promo code becomes
     * the literal text "null" in the URL.
     */
    override val endPoint: String get() = "/checkout/promotion/$cartId/$promoCode"
    override val responseType: Class<Checkout> get() = Checkout::class.java
    override val httpMethod: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.DELETE

    override fun isValidResponse(response: Checkout?): Boolean = response?.orderSummary != null
    override val service: Int get() = 1
    override val isXApi get() = true
}
