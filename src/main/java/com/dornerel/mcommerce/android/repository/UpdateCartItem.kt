/*
 * Sends cart item changes over the network and passes the caller's FlowCollector to a callback
 * delegate, so the delegate gets the flow this extension runs in. It uses either the
 * order-modification endpoint or the regular cart endpoint.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.updateCartItem(repository: CartRepository, item: List<ProductRequest>) {
    // Modify mode alone is not enough: a blank order number or store id falls through to the cart
    // endpoint.
    if (repository.orderPreferences.isInModifyOrderMode() && !repository.orderPreferences.modifyOrderNumber.isNullOrBlank() && !repository.orderPreferences.modifyOrderStoreId.isNullOrBlank()) {
        // Only the first item is sent on this path, and first() throws on an empty list.
        ErumsNetworkFactory()
            .setCallBack(UpdateCartItemEditDelegate(repository, item, this))
            .updateOrderCartItemsV2(
                repository.orderPreferences.modifyOrderNumber,
                repository.orderPreferences.modifyOrderStoreId,
                item.first()
            ).startSuspendedNwConnection()
    } else {
        // In modify mode without order details, the store id comes from editModeStoreId rather
        // than the user's store.
        ErumsNetworkFactory()
            .setCallBack(UpdateCartItemCartDelegate(repository, item, this))
            .updateCartItems(
                repository.cartPreferences.cartId,
                if (repository.orderPreferences.isInModifyOrderMode()) repository.orderPreferences.editModeStoreId else repository.userPreferences.storeId,
                item
            ).startSuspendedNwConnection()
    }
}
