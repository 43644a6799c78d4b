/*
 * Requests the non-SNAP items of the current checkout from the checkout service, with isXApi
 * turned on. It takes no parameters of its own.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.NonSnapCartResponse

class HandleGetNonSnapItem(
    delegate: Delegate<NonSnapCartResponse?>? = null,
) : ErumsHandlerBase<NonSnapCartResponse>(delegate) {
    override fun getResponseType(): Class<NonSnapCartResponse> {
        return NonSnapCartResponse::class.java
    }

    override fun isValidResponse(response: NonSnapCartResponse?): Boolean {
        // A response whose cartId is missing is treated as invalid, even when the rest parsed.
        return response != null && response.cartId != null
    }

    override fun isXApi(): Boolean {
        return true
    }

    override fun getEndPoint(): String {
        return "/checkout/nonSnapItems"
    }

    override fun getService(): Int {
        return CHECKOUT_SERVICES
    }
}
