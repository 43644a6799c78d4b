/*
 * Acts as the suspend block of a cart-update flow: calling it with a collector sends the requested
 * items to the server as a change to either the order being edited or the current cart. The
 * network factory is given a delegate as its callback before the connection starts, and that
 * delegate, not this method, emits the result into the collector. Each call emits whatever the
 * chosen delegate emits.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.flow.FlowCollector

class CartRepositoryUpdateCartGlobalSubsClosure2(val repository: CartRepository, val items: List<ProductRequest>) : suspend (FlowCollector<DataWrapper<Cart>>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<DataWrapper<Cart>>) {
        // In modify-order mode the items update the order being edited, otherwise the cart
        if (repository.orderPreferences.isInModifyOrderMode) {
            // OnEditOrderDelegate needs only the collector, because the edited order comes back
            // whole in the response.
            val eRums = NetworkFactory.findTargetNetworkFactory(ErumsNetworkFactory::class)
                .setCallBack(OnEditOrderDelegate(flow)) as ErumsNetworkFactory
            // The order number and store id are read from orderPreferences when the call is made.
            eRums.updateMultipleOrderCartItems(
                repository.orderPreferences.modifyOrderNumber,
                repository.orderPreferences.modifyOrderStoreId,
                items
            ).startSuspendedNwConnection()
        } else {
            // This closure is passed to OnCartDelegate, which later reads its repository and items
            // when the response arrives.
            val eRums = NetworkFactory.findTargetNetworkFactory(ErumsNetworkFactory::class)
                .setCallBack(OnCartDelegate(this, flow)) as ErumsNetworkFactory
            val cartId = repository.cartPreferences.cartId
            val storeId = if (repository.orderPreferences.isInModifyOrderMode) repository.orderPreferences.editModeStoreId else repository.userPreferences.storeId
            eRums.updateCartItems(cartId, storeId, items).startSuspendedNwConnection()
        }
    }

}
