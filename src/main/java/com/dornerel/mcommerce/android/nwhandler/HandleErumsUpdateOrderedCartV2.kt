/*
 * Changes one product line in an existing order through the V2 order service. The HTTP method is
 * chosen from the product's quantity, and the path carries the store id, order number and product
 * id. The body holds the comment, quantity and substitution preference. A response is accepted
 * only when it carries an order summary.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

class HandleErumsUpdateOrderedCartV2(delegate: Delegate<EditOrder>? = null,
                                     private val storeId: String?,
                                     private val orderNumber: String?,
                                     private val product: ProductObject?) : ErumsHandlerBase<EditOrder>(delegate) {
    /**
     * A null product puts "null" into the path in place of the product id.
     */
    override fun getEndPoint(): String = "/orders/$storeId/$orderNumber/orderItems/${product?.productId}"

    override fun getService() = ORDER_SERVICES

    // A positive quantity adds the item, anything else removes it
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // A null product also takes the DELETE branch. For example, quantity 3 gives POST, and
        // quantity 0 gives DELETE.
        return when (product!=null && product.quantity.toInt() > 0) {
            true -> NetworkModuleHttpMethods.POST
            false -> NetworkModuleHttpMethods.DELETE
        }
    }

    override fun getResponseType() = EditOrder::class.java

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    override fun getRequestData(): String {

        // isNullOrBlank is true for null, so commentTemp is used only when it has visible text.
        // Otherwise comment is used, and it may itself be null.
        val commentTemp : String? = if (!product?.commentTemp.isNullOrBlank()) {
            product?.commentTemp
        } else {
            product?.comment
        }

        // With a null product, comments and quantity are null.
        var orderItem = OrderItems(
                comments = commentTemp,
                quantity = product?.quantity?.toInt(),
                substitutionPreference = Utils.getSubstitutionValueLongForm(product?.substitutionValue))

        return Gson().toJson(orderItem)
    }

    /**
     * An EditOrder without orderSummary counts as invalid even if it parsed.
     */
    override fun isValidResponse(response: EditOrder?) = response?.orderSummary != null

}
