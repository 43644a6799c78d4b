/*
 * Replaces the substitution preference of several items in an existing order with one PUT to the
 * V2 order items endpoint of the order service. The store and order ids go into the path, the
 * store id is also sent as a query parameter, and the body is a JSON array with one entry per
 * product. The response is parsed as an EditOrder.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

@Deprecated(message = "Use HandleUpdateGlobalSubsOrderCart instead")
class HandleErumsUpdateGlobalSubstitutionCartV2(delegate: Delegate<EditOrder>?, private val storeId: String?, private val orderId: String?, private val product: List<ProductObject>) : ErumsHandlerBase<EditOrder>(delegate) {
    /**
     * Plain concatenation, so a null storeId or orderId puts the text "null" into the path.
     */
    override fun getEndPoint(): String = "/orders/" + storeId + "/" + orderId + "/orderItems"

    override fun getService() = ORDER_SERVICES

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT

    override fun getResponseType() = EditOrder::class.java

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    override fun getQueryParameters() = ArrayList<Pair<String, String>>(super.getQueryParameters()).apply {

        // A null storeId is sent as an empty value and never left out.
        add(Pair("storeId", storeId ?: ""))

    }

    /**
     * Each product maps to an OrderItems holding only its id and the long form of its substitution
     * value. An empty product list gives the body "[]".
     */
    override fun getRequestData(): String {
        var orderItemLst = ArrayList<OrderItems>()
        product.forEach {
            var orderItemData = OrderItems(
                    itemId = it.productId,
                    substitutionPreference = Utils.getSubstitutionValueLongForm(it.substitutionValue))
            orderItemLst.add(orderItemData)
        }

        return Gson().toJson(orderItemLst)
    }
}
