/*
 * Changes a single item in an existing order through a V2 call on the order service to
 * /orders/{storeId}/{orderNumber}/orderItems/{itemId}. A quantity of 0 turns the call into a
 * DELETE, and any other quantity makes it a POST. The body is built the same way in both cases,
 * holding the comment, quantity and long-form substitution preference.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

class HandleUpdateOrderCartV2(
    suspendedDelegate: SuspendedDelegate<EditOrder>?,
    private val orderNumber: String,
    private val storeId: String,
    private val cartItem: ProductRequest
) : ErumsHandlerBase<EditOrder>(suspendedDelegate) {


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // Only an exact 0 deletes; negative quantities also go as POST.
        return if (cartItem.quantity != 0) NetworkModuleHttpMethods.POST else NetworkModuleHttpMethods.DELETE
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }

    override fun getEndPoint(): String {
        return "/orders/${storeId}/${orderNumber}/orderItems/${cartItem.itemId}"
    }
    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(
            OrderItems().apply {
                comments = cartItem.comment
                quantity = cartItem.quantity
                substitutionPreference = Utils.getSubstitutionValueLongForm(cartItem.substitutionValue)
            }
        )
    }
}
