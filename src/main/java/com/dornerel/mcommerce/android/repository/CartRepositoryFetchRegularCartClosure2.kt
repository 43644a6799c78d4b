/*
 * Handles the get-cart or create-cart response inside a coroutine and emits a Cart through the
 * given emitter. On success it first writes cart metadata, totals and restriction flags into the
 * repository's preferences and the global Settings. It then rebuilds the global cart product maps
 * and refreshes abandoned-cart analytics. Only after that does it emit SUCCESS, so collectors see
 * that state already updated. On failure, a GET_CART request falls back to creating a cart, while
 * any other method emits FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

class CartRepositoryFetchRegularCartClosure2(
    private val repository: CartRepository,
    private val requestMethod: HandleGetCart.Method,
    private val emitter: suspend (DataWrapper<Cart>) -> Unit
) : NWHandlerBaseNetworkModule.SuspendedDelegate<GetCartResponse> {

    override suspend fun onSuccess(response: GetCartResponse) {
        val cart = Cart()
        with(repository.cartPreferences) {
            cartId = response.cartId
            storeId = response.storeId.toString()
            status = response.status
            cartSource = response.cartSource
            serviceType = response.serviceType
            createDate = response.createDate
            updateDate = response.updateDate
        }

        response.summary?.run {
            // A missing total falls back to zero rather than keeping the previous cart's value.
            Settings.GetSingltone().cartTotal = totalEstimatedPrice ?: 0.00
            repository.cartPreferences.cartItemsCount = totalItemQuantity ?: 0
            cart.cartSummary = this
            cart.restrictedItems = isHasRestrictedItems
            repository.deliveryPreferences.setIsCartRestricted(isHasRestrictedItems)
        }

        // A merge is reported only for non-GET_CART methods: CREATE_CART with isMergedCart true
        // gives true, while GET_CART always gives false.
        cart.isMergedCart = response.isMergedCart && requestMethod != HandleGetCart.Method.GET_CART
        // Each of these features needs both the local toggle and the server flag to be true.
        cart.isWYSIWYGEnabled = repository.isWYSIWYG1BEnable() && response.isWYSIWYGEnabled
        cart.isItemAvailabilityEnabled = repository.isItemAvailabilityEnable() && response.isItemAvailablityEnabled

        Settings.clearCartArray()
        repository.cartPreferences.isCartHasOOSItem = response.cartItemsList.any { it.isOOS }

        response.cartItemsList?.run {
            val productIds: HashMap<String, String> = HashMap()
            val productUpcs: HashMap<String, String> = HashMap()
            val productMaxQty: HashMap<String, Any?> = java.util.HashMap()
            // The lambda runs once per parsed product. It records quantity by id and by UPC, and
            // max quantity by id. A product without an id or UPC skips that map, and a repeated
            // key keeps the later product's values.
            cart.items = ProductModel.parseProducts(
                this,
                ProductModel.ViewType.CART_ITEM
            ) {
                it.id?.also { id ->
                    productIds[id] = it.qty.toString()
                    productMaxQty[id] = it.maxQty
                }
                it.upc?.also { upc ->
                    productUpcs[upc] = it.qty.toString()
                }
            }
            Settings.setCartProducts(productIds, productUpcs, productMaxQty)
        }
        // Items with a null itemId are dropped, and a missing list gives an empty product list.
        AbandonedCartAnalytics.productList = response.cartItemsList?.mapNotNull { it?.itemId?.toString() }?.toMutableList() ?: ArrayList()
        AbandonedCartAnalytics.totalCartValue = cart.cartSummary?.totalEstimatedPrice ?: 0.0

        emitter(DataWrapper(cart, DataWrapper.STATUS.SUCCESS))
    }

    override suspend fun onFailure(error: NetworkError) {
        // At most one retry happens: the retry uses CREATE_CART, and a failure of that request
        // takes the else branch and emits FAILED.
        if(requestMethod == HandleGetCart.Method.GET_CART) {
            repository.cartPreferences.clearCartId()
            // Retry by creating a new cart
            repository.fetchRegularCart(HandleGetCart.Method.CREATE_CART, emitter)
        } else {
            emitter(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
        }
    }
}
