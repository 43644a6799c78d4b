/*
 * Sends updated substitution preferences for items in an existing order as a V2 PUT on the order
 * service to /orders/{storeId}/{orderNumber}/orderItems, with storeId also repeated as a query
 * parameter. The body is a bare JSON array holding one OrderItems per ProductRequest. Each entry
 * carries only itemId and the long-form substitution value, so quantity and comments are not sent.
 * The reply is parsed as an EditOrder.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

class HandleUpdateGlobalSubsOrderCart(
    suspendedDelegate: SuspendedDelegate<EditOrder>?,
    private val orderNumber: String,
    private val storeId: String,
    private val cartItems: List<ProductRequest>
) : ErumsHandlerBase<EditOrder>(suspendedDelegate) {


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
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
        return "/orders/${storeId}/${orderNumber}/orderItems"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf("storeId" to storeId)
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(cartItems.map { cartItem ->
                OrderItems().apply {
                    // Unlike HandleUpdateCart, the long form is assigned without checking whether
                    // it is blank.
                    substitutionPreference = Utils.getSubstitutionValueLongForm(cartItem.substitutionValue)
                    itemId = cartItem.itemId

                }
            }

            )
    }
}
