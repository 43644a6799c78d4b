/*
 * Acts as a flow body: when invoked with a FlowCollector, it emits a DataWrapper<Cart> for each
 * result. In modify-order mode it loads the order being edited, updates the shared cart total,
 * item count and abandoned-cart analytics, and then emits the cart as processed by the repository.
 * Otherwise it hands off to fetchRegularCart, choosing between creating and getting a cart. The
 * suspended callback is set on the network module before the connection is started.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlinx.coroutines.flow.FlowCollector

class CartRepositoryFetchCartClosure2(private val repository: CartRepository) :
    suspend (FlowCollector<DataWrapper<Cart>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataWrapper<Cart>>) {
        // All three checks must pass; a blank order number or store id falls back to the regular
        // cart fetch, even in modify-order mode.
        if (repository.orderPreferences.isInModifyOrderMode
            && !repository.orderPreferences.modifyOrderNumber.isNullOrBlank()
            && !repository.orderPreferences.modifyOrderStoreId.isNullOrBlank()) {

            val networkModule = ErumsNetworkFactory()

            networkModule.setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<EditOrder> {
                override suspend fun onSuccess(response: EditOrder) {
                    val cart = Cart(response)

                    //Adding CartTotal in Settings
                    Settings.GetSingltone().setCartTotal(
                        cart.cartSummary?.totalBasePrice ?: 0.0
                    )

                    repository.cartPreferences.cartItemsCount =
                        response.orderSummary?.totalItemQuantity ?: 0
                    //Adding CartTotal in Settings
                    Settings.GetSingltone().setCartTotal(
                        response.orderSummary?.totalBasePrice ?: 0.0
                    )
                    // Enabled only when both the repository flag and the response flag are true; a
                    // null response flag counts as false.
                    cart.isWYSIWYGEnabled =
                        repository.isWYSIWYG1BEnable() && response.isWYSIWYGEnabled == true

                    cart.isItemAvailabilityEnabled = repository.isItemAvailabilityEnable()

                    // Null order items and null item ids are dropped, and a null item list gives
                    // an empty list.
                    AbandonedCartAnalytics.productList =
                        response.orderItems?.mapNotNull { it?.itemId }?.toMutableList()
                            ?: mutableListOf()
                    AbandonedCartAnalytics.totalCartValue = cart.cartSummary?.totalEstimatedPrice ?: 0.0

                    collector.emit(
                        DataWrapper(
                            repository.handleSuccessEditOrderCart(cart, response.orderItems),
                            STATUS.SUCCESS
                        )
                    )
                }

                override suspend fun onFailure(error: NetworkError) {
                    // A failure emits null data, so collectors must check the status before
                    // reading the cart.
                    collector.emit(
                        DataWrapper(null, STATUS.FAILED, error.errorString, error.errorCode)
                    )
                }
            })
            networkModule.getOrderCartItemsV2(
                repository.orderPreferences.modifyOrderNumber,
                repository.orderPreferences.modifyOrderStoreId
            )
                .startSuspendedNwConnection()
        } else {
            // A new cart is created only for a guest with no stored cart id (-1); a logged-in
            // user, or a guest with an id, gets the existing cart.
            val method = if (!repository.loginPreferences.isLoggedIn
                && repository.cartPreferences.cartId == -1
            ) HandleGetCart.Method.CREATE_CART else HandleGetCart.Method.GET_CART

            // Each result from fetchRegularCart is re-emitted into this flow's collector.
            repository.fetchRegularCart(method) { collector.emit(it) }
        }
    }
}
