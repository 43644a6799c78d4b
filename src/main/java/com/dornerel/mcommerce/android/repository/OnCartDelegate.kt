/*
 * Handles the server's reply to a cart update. On success it refreshes the stored cart state and
 * then emits the parsed cart; on failure it emits a FAILED wrapper. It reads the repository and
 * the requested items from the closure that issued the request, so both must still be set when the
 * reply arrives.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.FlowCollector

class OnCartDelegate(private val flow: CartRepositoryUpdateCartGlobalSubsClosure2, private val thisFlow: FlowCollector<DataWrapper<Cart>>): NWHandlerBaseNetworkModule.SuspendedDelegate<GetCartResponse> {

    /**
     * Only calls the default handler and emits nothing; the collector gets a value only from
     * onSuccess or onFailure.
     */
    override fun onError(error: NetworkError) {
        super.onError(error)
    }

    override suspend fun onSuccess(data: GetCartResponse) {

        //Update Cart Products List
        val repository = flow.repository
        // The cart array is cleared even if the response has no item list, so no earlier product
        // ids remain in that case.
        Settings.clearCartArray()
        data.cartItemsList?.let {
            val parser = ProductParser()
            val products = parser.parseERumProductsCV(it)
            repository.updateCartDb(products)
            Settings.setCartProducts(parser.productIds, parser.productUpcs, parser.maxQtyMap)
        }

        // Runs even when cartItemsList is null, using the items that were sent rather than those
        // returned.
        repository.updateCartItemCommentsDb(flow.items)

        //Update Cart Total
        val toPercentageFormat = data.summary?.isHasRestrictedItems ?: false
        DeliveryTypePreferences(Settings.GetSingltone().appContext).setIsCartRestricted(toPercentageFormat)
        Settings.GetSingltone().setCartTotal(data.summary?.totalEstimatedPrice ?: 0.0)
        repository.cartPreferences.setCartItemsCount(data.summary?.totalItemQuantity ?: 0)

        //Emit the updated cart
        val cart = Cart()
        val parser = ProductModel
        // A null item list becomes an empty cart. The emit comes after all stores are written, so
        // collectors see updated state.
        cart.items = parser.parseProducts(data.cartItemsList ?: listOf())
        thisFlow.emit(DataWrapper(cart, DataWrapper.STATUS.SUCCESS))
    }

    override suspend fun onFailure(error: NetworkError) {
        // The wrapper carries no cart, only the error string and code.
        thisFlow.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }

}
