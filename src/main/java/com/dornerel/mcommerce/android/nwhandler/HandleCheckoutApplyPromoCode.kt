package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.PromotionRequest

class HandleCheckoutApplyPromoCode(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null, private val cartId: String?, private val slotId: String?, private val promoCode: String?) : ErumsHandlerBase<Checkout>(delegate) {

    override val endPoint get() = "/checkout/promotion"
    override val responseType get() = Checkout::class.java
    override val httpMethod get() = NetworkModuleHttpMethods.POST
    /**
     * The single promo code is wrapped in a one-element list. A null code is still sent, as a list
     * holding null.
     */
    override val requestData get() = Gson().toJson(PromotionRequest(listOf(promoCode), slotId, cartId))

    /**
     * Only the order summary is checked, so a reply without promotion details still counts as
     * valid.
     */
    override fun isValidResponse(response: Checkout?) = response?.orderSummary != null
    override val service: Int get() = 1
    override val isXApi get() = true
}
