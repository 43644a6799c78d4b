/*
 * Handles the reply to a cart edit that returns an EditOrder. On success with a summary present,
 * it sets the cart total from totalBasePrice and the item count, each only when non-null. It also
 * records the first requested item's id, UPC, quantity and max quantity in Settings. Analytics are
 * then taken from the order items and totalEstimatedPrice, and a SUCCESS DataWrapper is emitted.
 * On failure it emits a FAILED DataWrapper with the error string and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlinx.coroutines.flow.FlowCollector

class UpdateCartItemEditDelegate(
    private val repository: CartRepository,
    private val item: List<ProductRequest>,
    private val flow: FlowCollector<Any?>,
) : NWHandlerBaseNetworkModule.SuspendedDelegate<EditOrder> {
    override suspend fun onSuccess(response: EditOrder) {
        response.orderSummary?.let { summary ->
            summary.totalBasePrice?.let { Settings.GetSingltone().setCartTotal(it) }
            summary.totalItemQuantity?.let { repository.cartPreferences.setCartItemsCount(it) }
            // Only the first element of item is recorded, and any others are ignored. The quantity
            // is passed as a string.
            Settings.addCartProductIds(item.firstOrNull()?.itemId, item.firstOrNull()?.quantity.toString())
            Settings.addCartProductUpc(item.firstOrNull()?.upc, item.firstOrNull()?.quantity.toString())
            response.getMaxQtyByProductId(item.firstOrNull()?.itemId)?.let { maxQTY ->
                Settings.addMaxQtyByProductId(item.firstOrNull()?.itemId, maxQTY)
            }
        }
        // mapNotNull drops both null order items and null item ids.
        AbandonedCartAnalytics.productList = response.orderItems?.mapNotNull { it?.itemId }?.toMutableList() ?: mutableListOf()
        AbandonedCartAnalytics.totalCartValue = response.orderSummary?.totalEstimatedPrice ?: 0.0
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
