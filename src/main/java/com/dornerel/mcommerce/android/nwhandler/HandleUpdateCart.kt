/*
 * Builds a cart update request from the cartId and item list given at construction. With cartId -1
 * it sends a PUT to /cart and tags every item with the service and delivery type from
 * DeliveryTypePreferences. Otherwise it targets /cart/{cartId}/items, as a DELETE when every item
 * has quantity 0 and as a POST in all other cases. storeId always goes as a query parameter, and
 * the reply is parsed as a GetCartResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CartItemRequest
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/** Business Layer Call for Updating Cart */
class HandleUpdateCart(
    suspendedDelegate: SuspendedDelegate<GetCartResponse>?,
    private val cartId: Int,
    private val storeId: String,
    private val cartItems: List<ProductRequest>
) : ErumsHandlerBase<GetCartResponse>(suspendedDelegate) {
    // The whole request is a removal when every item has quantity 0
    private var isRemove:Boolean = cartItems.filter { it.quantity==0 }.size==cartItems.size

    init{
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }

    override fun getResponseType(): Class<GetCartResponse> {
        return GetCartResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // cartId -1 is checked before isRemove, so it always yields PUT. An empty item list counts
        // as a removal, because 0 of 0 items match, and so becomes a DELETE.
        return if (cartId == -1) NetworkModuleHttpMethods.PUT else if(isRemove) NetworkModuleHttpMethods.DELETE else NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        return if (cartId == -1) "/cart" else "/cart/$cartId/items"
    }

    override fun getService(): Int {
        return CART_SERVICES
    }

    override fun getQueryParameters(): ArrayList<Pair<String, String>> {
        return arrayListOf("storeId" to storeId)
    }

    override fun getRequestData(): String {
        val gson = Gson()
        val dto = CreateCartRequest()
        dto.cartItemsList = ArrayList(cartItems.map {
            // Each ProductRequest becomes one CartItemRequest; a missing or non-numeric itemId is
            // sent as 0.
            CartItemRequest().also { item ->
                item.itemId = it.itemId?.toIntOrNull() ?: 0
                // Removals send only itemId.
                if (!isRemove) {
                    item.qty = it.quantity
                    item.comments = it.comment?.trim()
                    if (!it.substitutionValue.isNullOrBlank()) {
                        val longForm = Utils.getSubstitutionValueLongForm(it.substitutionValue)
                        // A substitution is set only when both the short value and its long form
                        // are non-blank.
                        if (!longForm.isNullOrBlank()) {
                            item.substitutionPreference = longForm
                        }
                    }
                }
                if(cartId==-1){
                    val preferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
                    val service = Utils.getServiceTypeStringForERUMs(preferences.selectedDeliveryPreferenceType)
                    item.serviceType= service
                    // deliveryType is added only when the service string equals the Delivery enum
                    // name.
                    if(service==CartServiceType.Delivery.name){
                        item.deliveryType = Utils.getDeliveryTypeStringForERUMs(preferences.selectedDeliveryPreferenceType)
                    }
                }
            }
        })
        return gson.toJson(dto)
    }

    companion object{
        private const val TAG = "HandleUpdateCart"
    }
}
