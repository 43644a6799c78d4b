/*
 * Fetches the cart items that may expire for a given slot date, parsed as a GetCartResponse that
 * must carry a cart id. No HTTP method is overridden, so the base handler's default applies.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.GetCartResponse

/**
 * checkout/possibleExpiryCartItems/{slotDate}
 *
 * @param delegate An instance of the delegate object for async callbacks
 */
class HandleCheckoutExpiringOffers(delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>? = null, val slotDate: String) : ErumsHandlerBase<GetCartResponse>(delegate) {
    override fun getEndPoint() = "/checkout/possibleExpiryCartItems/$slotDate"
    override fun getResponseType() = GetCartResponse::class.java

    override fun isValidResponse(response: GetCartResponse?): Boolean = (response?.cartId != null)
    override fun getService() = CHECKOUT_SERVICES
    override fun isXApi() = true
}
