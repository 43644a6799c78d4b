/*
 * Serves as the cart's data layer. It reads cart state from preference stores and the Settings
 * singleton, and sends cart requests through factories obtained from NetworkFactory. Each request
 * attaches a delegate with setCallBack and then starts the connection. The delegate later posts a
 * DataWrapper into a LiveData the method has already returned, or, in the suspend variants, emits
 * into a flow or resumes a suspended coroutine. Several success paths also rewrite shared state:
 * the item count in CartPreferences, and the cart total and product arrays in Settings.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class CartRepository {

    companion object {
        const val TAG = "CartRepository"
    }

    /**
     * All five preference stores are built when the repository is constructed, from the Settings
     * singleton's app context, so that context must be set before any CartRepository is created.
     */
    internal val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
    internal val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
    internal val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    internal val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    internal val deliveryPreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)

    /**
     * Adding to the cart is allowed only for a logged-in user.
     */
    fun canAddToCart() = loginPreferences.isLoggedIn

    /**
     * Global substitutions count as enabled only when the global checkbox is set and no order is
     * being modified.
     */
    fun globalSubsEnabled() = cartPreferences.isGlobalSubChecked && !orderPreferences.isInModifyOrderMode

    fun isStoreMFC() = cartPreferences.isMFC

    fun getTotalItemsInCart() = cartPreferences.cartItemsCount

    //Feature Flag
    fun isItemAvailabilityEnable(): Boolean {
        // A new FeaturesFlagRetriever is built on each call, so the flag is read fresh every time.
        return FeaturesFlagRetriever(Settings.GetSingltone().appContext).channelAndItemAvailabilityEnabled()
    }

    fun fetchCartSummary(temp: MutableLiveData<DataWrapper<NewCartSummary>>? = null, orderNumber: String = ""): MutableLiveData<DataWrapper<NewCartSummary>> {
        // Returns the caller's holder, or a new empty one; no request is started and nothing is
        // posted here.
        return temp ?: MutableLiveData<DataWrapper<NewCartSummary>>()
    }

    fun fetchCart(temp: MutableLiveData<DataWrapper<Cart>>? = null, orderNumber: String? = null, isInModifyOrderMode: Boolean = false, modifyStoreId: String? = null): MutableLiveData<DataWrapper<Cart>> {

        // Reusing the caller's LiveData lets an observer already attached to it receive this
        // fetch's result.
        val liveData = temp ?: MutableLiveData<DataWrapper<Cart>>()

        // Used only on the regular-cart path below; it posts into the same liveData as the
        // edit-order delegate.
        val delegate = CartRepositoryFetchCartCurrentCartDelegateClosure(liveData)

        val nonSnapCartItemsDelegate = object : NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse> {
            override fun onSuccess(response: PlaceOrderResponse) {
                val model = Cart(response)
                Settings.GetSingltone().cartTotal = model.cartSummary?.totalBasePrice ?: 0.0
                val productParser = ProductParser()
                model.cartItems = productParser.parseERumOrderProducts(response.order!!.orders)
                cartPreferences.cartItemsCount = (response.orderSummary?.totalItemQuantity
                    ?: 0)
                Settings.GetSingltone().cartTotal = response.orderSummary?.totalBasePrice ?: 0.0
                Settings.clearCartArray()
                Settings.setCartProducts(productParser.productIds, productParser.productUpcs, productParser.maxQtyMap)
                liveData.postValue(DataWrapper(model, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }

        }
        // Handles the edit-order response. It builds a Cart, replaces its items with those parsed
        // from orderItems, stores the quantity total as the cart item count, refreshes the shared
        // cart arrays and posts SUCCESS.
        val editCartItemsDelegate = object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
            override fun onSuccess(response: EditOrder) {
                val model = Cart(response)
                Settings.GetSingltone().cartTotal = model.cartSummary?.totalBasePrice ?: 0.0
                val productParser = ProductParser()
                model.cartItems = productParser.parseERumOrderProducts(response.orderItems)
                // A missing summary or quantity stores 0 as the item count.
                cartPreferences.cartItemsCount = (response.orderSummary?.totalItemQuantity
                    ?: 0)
                // This replaces the total set from the model above. A null orderSummary leaves
                // cartTotal at 0.0.
                Settings.GetSingltone().cartTotal = response.orderSummary?.totalBasePrice ?: 0.0
                // The parser's id, UPC and quantity maps are filled only by the parse above, so
                // the clear-and-set must come after it.
                Settings.clearCartArray()
                Settings.setCartProducts(productParser.productIds, productParser.productUpcs, productParser.maxQtyMap)
                liveData.postValue(DataWrapper(model, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                // Errors post null data with the network error's message and code, so observers
                // must check the status before reading data.
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }

        }
        // The route depends on which identifiers are present. For example, "123" and "456" take
        // the edit-order request, null and "" take the legacy cart request, and "123" with null
        // falls to the failure branch.
        if (!orderNumber.isNullOrEmpty() && !modifyStoreId.isNullOrEmpty()) {
            NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(editCartItemsDelegate).getOrderedCartV2(orderNumber, modifyStoreId).startNwConnection()
        } else if (orderNumber.isNullOrEmpty() && modifyStoreId.isNullOrEmpty()) {
            NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(delegate).getCartLegacy().startNwConnection()
        } else {
            // Only one of order number and store id given
            liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, "", ""))
        }
        // Returned at once; the result arrives later through postValue from whichever delegate was
        // attached.
        return liveData

    }

    /**
     * Sends the same non-SNAP item request as fetchNonSnapCartItem, but its delegate delivers
     * ProductObject lists into the core DataWrapper type.
     */
    fun fetchNonSnapCartItemOld(init: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductObject>>>? = null): MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductObject>>> {
        val liveData = init ?: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductObject>>>()
        val delegate = CartRepositoryFetchNonSnapCartItemOldClosure(liveData)

        NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(delegate).getNonSnapItem().startNwConnection()

        return liveData
    }

    /**
     * Same request as fetchNonSnapCartItemOld; here the delegate delivers ProductModel lists.
     */
    fun fetchNonSnapCartItem(init: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductModel>>>? = null): MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductModel>>> {
        val liveData = init ?: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductModel>>>()
        val delegate = CartRepositoryFetchNonSnapCartItemClosure(liveData)

        NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(delegate).getNonSnapItem().startNwConnection()

        return liveData
    }

    fun deleteNonSnapCartItemOld(itemId: String, init: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductObject>>>? = null): MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductObject>>> {
        val liveData = init ?: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductObject>>>()
        val delegate = CartRepositoryDeleteNonSnapCartItemOldClosure(liveData)

        // The cart is identified by the id stored in CartPreferences, so deleting a line depends
        // on that id already being saved.
        NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(delegate).deleteNonSnapItem(cartPreferences.cartId, itemId).startNwConnection()

        return liveData
    }

    fun deleteNonSnapCartItem(itemId: String, init: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductModel>>>? = null): MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductModel>>> {
        val liveData = init ?: MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<ProductModel>>>()
        val delegate = CartRepositoryDeleteNonSnapCartItemClosure(liveData)

        // Same delete call as deleteNonSnapCartItemOld; only the result type the delegate posts
        // differs.
        NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(delegate).deleteNonSnapItem(cartPreferences.cartId, itemId).startNwConnection()

        return liveData
    }

    /**
     * The cast lets an extension written for an Any? collector emit into this DataWrapper<*> flow.
     * The flow is cold, so the update request runs only when a collector subscribes.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateCartItem(item: List<ProductRequest>) = flow<DataWrapper<*>> {
        // The request and its result handling are the lifted updateCartItem (UpdateCartItem.kt).
        (this as FlowCollector<Any?>).updateCartItem(this@CartRepository, item)
    }

    /**
     * The flow body is the closure object, so the global-substitution update runs on each
     * collection.
     */
    suspend fun updateCartGlobalSubs(items: List<ProductRequest>) =
        flow(CartRepositoryUpdateCartGlobalSubsClosure2(this, items))

    internal suspend fun updateCartDb(list: List<ContentValues>) {
        // The database write runs on the IO dispatcher, and the closure receives the IO coroutine
        // scope as its argument.
        withContext(Dispatchers.IO) {
            CartRepositoryUpdateCartDbClosure2(list).invoke(this)
        }
    }

    internal suspend fun updateCartItemCommentsDb(items: List<ProductRequest>) {
        withContext(Dispatchers.IO) {
            // Inside withContext, this is the coroutine scope, so the call resolves to a
            // CoroutineScope extension of the same name rather than to this method.
            this.updateCartItemCommentsDb(items)
        }
    }

    // The flow body is the lifted CartRepositoryFetchCartClosure2: the order being modified in
    // modify-order mode, the regular cart otherwise.
    suspend fun fetchCart() = flow(CartRepositoryFetchCartClosure2(this))

    suspend fun fetchUnavailableItems(channelType: String, storeIds: List<String>, bpnIds: List<String>): com.dornerel.core.component.data.DataWrapper<UnavailableItemsResponse> {
        // Suspends the caller until the attached closure resumes the continuation with the catalog
        // response, and supports cancellation while the call is pending.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getNetworkFactory<CatalogNetworkFactory>(CatalogNetworkFactory::class).setCallBack(CartRepositoryFetchUnavailableItemsClosure2x1(continuation)).fetchUnavailableItems(channelType, storeIds, bpnIds).startNwConnection()
        }
    }

    /**
     * Builds the cart request from stored user, cart and delivery state, then starts a suspending
     * connection. The attached closure handles the response and reports the result through
     * emitter.
     */
    internal suspend fun fetchRegularCart(requestMethod: HandleGetCart.Method, emitter: suspend (DataWrapper<Cart>) -> Unit) {
        val delegate = CartRepositoryFetchRegularCartClosure2(this, requestMethod, emitter)
        val factory = NetworkFactory.getNetworkFactory<ErumsNetworkFactory>(ErumsNetworkFactory::class).setCallBack(delegate)

        // Guests send no customer GUID, even if one is stored.
        val guid = if (loginPreferences.isLoggedIn) userPreferences.safeCustGuID else null
        val cartId = cartPreferences.cartId
        // The raw store-id string goes to getCartItems separately from the numeric copy put in the
        // request body.
        val storeId = userPreferences.storeId
        val request = CreateCartRequest()
        // A store id that is not a plain integer, such as "12a", becomes null in the request.
        request.storeId = userPreferences.storeId?.toIntOrNull()
        val serviceType = Utils.getServiceTypeStringForERUMs(deliveryPreferences.selectedDeliveryPreferenceType)
        request.serviceType = serviceType
        // When the service type is "DUG", the request carries no delivery type; every other
        // service type gets one derived from the same preference.
        if ("DUG" != serviceType) {
            request.deliveryType = Utils.getDeliveryTypeStringForERUMs(deliveryPreferences.selectedDeliveryPreferenceType)
        }

        factory.getCartItems(requestMethod, request, guid, cartId, storeId).startSuspendedNwConnection()
    }

    @VisibleForTesting
    internal fun handleSuccessEditOrderCart(cart: Cart, items: List<OrderItems?>?): Cart {
        items?.filterNotNull()?.let {
            val productIdHashMap = HashMap<String, String>()
            val productUpcHashMap = HashMap<String, String>()
            val maxQtyMap = HashMap<String, Int>()
            cart.items = ProductModel.parseProducts(it, ProductModel.ViewType.CART_ITEM) { product: ProductModel ->
                // Each parsed line carries its order item's id and UPC.
                productIdHashMap.put(product.id!!, product.upc!!)
                productUpcHashMap[product.upc!!] = product.id!!
                // Despite the map's name, this records the line's current qty under its id.
                maxQtyMap[product.id!!] = product.qty
            }
            // Clearing and refilling happen only after every item has parsed, so a throw above
            // leaves the previous arrays in place.
            Settings.clearCartArray()
            Settings.setCartProducts(productIdHashMap, productUpcHashMap, maxQtyMap)
        }
        return cart
    }

    fun isWYSIWYG1BEnable(): Boolean {
        // Reads a static feature switch; nothing is fetched or cached here.
        return Features.WYSIWYG1B
    }
}
