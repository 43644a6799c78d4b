/*
 * Deletes one item from a non-snap checkout cart. It sends an HTTP DELETE to the checkout service
 * and flags the call as an X-API request. The reply is read as NonSnapCartResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.NonSnapCartResponse

/**
 * Handler Name : HandleDeleteNonSnapItem
 * Requirement  : This handler to Call API to delete nonsnap item.
 * **/

class HandleDeleteNonSnapItem(delegate: Delegate<NonSnapCartResponse>? = null, val cartId: Int, val itemId : String) :
    ErumsHandlerBase<NonSnapCartResponse>(delegate) {

    override fun getEndPoint(): String {
        // cartId and itemId are joined in as given, so cartId 12 with itemId "A7" gives
        // "/checkout/12/item/A7".
        return "/checkout/" + cartId + "/item/"+itemId
    }

    override fun getResponseType(): Class<NonSnapCartResponse> {
        return NonSnapCartResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun isValidResponse(response: NonSnapCartResponse?): Boolean {
        // A null response and a response with a null cartId both give false.
        return response?.let { it.cartId != null } ?: false
    }

    override fun getService(): Int {
        return CHECKOUT_SERVICES
    }

    override fun isXApi() = true
}
