/*
 * Adds a promo code to an order by POSTing a JSON EditOrderPromotionRequest to
 * /orders/{storeId}/{orderId}/promotions. The call goes to the order service on API version 2 and
 * is explicitly not an X-API call. The reply counts as valid when it has an orderSummary.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.EditOrderPromotionRequest
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleEditOrderApplyPromoCode(
    delegate: Delegate<EditOrder>? = null,
private val storeId: String?,
private val slotId: String?,
private val orderId: String?,
private val promoCode: String?) : ErumsHandlerBase<EditOrder>(delegate) {
    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderId/promotions"
    }
    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Sends the single promo code as a one-item list, asks to drop invalid codes, and always
        // sends version 0.
        val body = EditOrderPromotionRequest(dropInvalidPromoCodes = true, orderId = orderId, promotions = listOf(promoCode) as List<String>, slotId = slotId, version = 0)
        return Gson().toJson(body)
    }

    override fun getVersion() = Version.V2

    override fun isValidResponse(response: EditOrder?): Boolean {
        // Only orderSummary is checked here; unlike the COA handler, coaBalance is not required.
        return  response?.orderSummary != null
    }

    override fun getService(): Int {
        return ORDER_SERVICES
    }

    override fun isXApi(): Boolean {
        return false
    }
}
