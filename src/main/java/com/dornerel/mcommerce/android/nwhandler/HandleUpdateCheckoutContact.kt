/*
 * Updates the order contact details for a cart through a PUT to /checkout/orderInfo on the
 * checkout service. The body is a Checkout holding the cart id and an OrderDeliveryInformation
 * built from the constructor arguments, with the instructions sent as deliveryNotes. A response
 * counts as valid only when it carries orderDeliveryInformation back, so a null body or one
 * without that field fails validation.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.OrderDeliveryInformation

class HandleUpdateCheckoutContact(
    delegate: Delegate<Checkout>? = null,
    private val cartId: String,
    private val phoneNumber: String,
    private val instructions: String?,
    private val firstName : String?,
    private val lastName : String?,
    private val isMessageToBeSent : Boolean?
) : ErumsHandlerBase<Checkout>(delegate){

    override fun getEndPoint(): String {
        return "/checkout/orderInfo"
    }

    /**
     * Name, phone, instructions, SMS opt-in and cartId are sent.
     */
    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(Checkout().apply {
            this.orderDeliveryInformation = OrderDeliveryInformation(firstName=firstName, lastName = lastName, phoneNumber = phoneNumber, deliveryNotes = instructions ,isMessageToBeSent = isMessageToBeSent)
            this.cartId = this@HandleUpdateCheckoutContact.cartId
        })
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getService(): Int {
        return CHECKOUT_SERVICES
    }

    override fun getResponseType(): Class<Checkout> {
        return Checkout::class.java
    }
    override fun isValidResponse(response: Checkout?): Boolean {
        return (response?.orderDeliveryInformation != null)
    }

    override fun isXApi(): Boolean {
        return true
    }

    /**
     * Reports the body as PI request data, since it holds names and a phone number.
     */
    override fun isPIRequestData(): Boolean {
        return true
    }
}
