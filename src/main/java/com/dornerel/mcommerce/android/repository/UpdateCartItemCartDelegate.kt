/*
 * Handles the reply to a cart-update request. On success it rebuilds local cart state from the
 * returned cart. The parsed products go to the database, the parser's ids, UPCs and max quantities
 * go to Settings, and the request items' comments are stored. It then updates the restricted flag,
 * total, item count and abandoned-cart analytics, and emits a SUCCESS DataWrapper last. On failure
 * it emits a FAILED DataWrapper carrying the error string and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlinx.coroutines.flow.FlowCollector

class UpdateCartItemCartDelegate(
    private val repository: CartRepository,
    private val item: List<ProductRequest>,
    private val flow: FlowCollector<Any?>,
) : NWHandlerBaseNetworkModule.SuspendedDelegate<GetCartResponse> {
    override suspend fun onSuccess(response: GetCartResponse) {
        // This runs before the null check, so it happens even when the response has no item list.
        Settings.clearCartArray()
        response.cartItemsList?.let {
            val parser = ProductParser()
            val cProds = parser.parseERumProductsCV(it)
            repository.updateCartDb(cProds)
            // This reads productIds, productUpcs and maxQtyMap from the parser, which are only
            // filled by parseERumProductsCV above, so it must come after parsing.
            Settings.setCartProducts(
                parser.productIds,
                parser.productUpcs,
                parser.maxQtyMap
            )
        }
        // This sits outside the let, so the request items' comments are saved even when
        // cartItemsList is null.
        repository.updateCartItemCommentsDb(item)

        val context = Settings.GetSingltone().appContext
        // If the summary is missing, the values fall back to false, 0.0 and 0.
        DeliveryTypePreferences(context).setIsCartRestricted(response.summary?.isHasRestrictedItems ?: false)
        Settings.GetSingltone().setCartTotal(response.summary?.totalEstimatedPrice ?: 0.0)
        repository.cartPreferences.setCartItemsCount(response.summary?.totalItemQuantity ?: 0)
        // A null item list gives an empty list rather than null.
        AbandonedCartAnalytics.productList = response.cartItemsList?.map { it.itemId.toString() }?.toMutableList() ?: mutableListOf()
        AbandonedCartAnalytics.totalCartValue = response.summary?.totalEstimatedPrice ?: 0.0
        flow.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override suspend fun onFailure(error: NetworkError) {
        flow.emit(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )
    }
}
