/*
 * Wraps a cart quantity change for the product at `position` as a suspend block run inside a
 * LiveData builder scope. It first compares the product's current `qty` with `newQuantity` to pick
 * an analytics action. When an action is picked, it updates the shared `AbandonedCartAnalytics`
 * state (product id list, counter, running cart total) and reports the change. In every case it
 * then builds `ProductRequest` objects and passes them to `vm.cartRepository.updateCartItem`. The
 * returned flow is wrapped, turned into LiveData on the IO dispatcher and emitted as the scope's
 * source.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList
import java.util.HashMap

/**
 * The constructor captures the view model, the requested quantity, the product list and the index
 * of the changed product, so `invoke` can run later inside the LiveData builder.
 */
internal class MainActivityViewModelUpdateItemInCartClosure2(
    private val vm: MainActivityViewModel,
    private val newQuantity: Int,
    private val productModelList: List<ProductModel>,
    private val position: Int
) : suspend (LiveDataScope<DataWrapper<out Any>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<DataWrapper<out Any>>) {

        var action: AnalyticsAction? = null

        // Cast to `ArrayList` so ids can be added or removed; the changed list is written back to
        // `AbandonedCartAnalytics` in the add-new and remove-item branches.
        var productList = AbandonedCartAnalytics.productList as ArrayList<String>

        when {
            // track only if product was not already in cart and user added it
            (productModelList[position].qty == 0) && productModelList[position].qty < newQuantity -> {
                action = AnalyticsAction.ADD_TO_CART_NEW
                productModelList[position].id?.let { productList.add(it) }
                AbandonedCartAnalytics.productList = productList
                // A newly added product gets the `no_substitution` string when global
                // substitutions are enabled, otherwise `same_brand`; this mutates the list element
                // that the request below reads.
                productModelList[position].substitutionValue =
                    vm.getString(
                        if (vm.cartRepository.globalSubsEnabled()) R.string.no_substitution else
                            R.string.same_brand
                    )
            }
            // product was already there and user re-added quantity
            (productModelList[position].qty != 0) && productModelList[position].qty < newQuantity -> {
                action = AnalyticsAction.CART_ADD_QUANTITY
            }
            // product already in cart user decremented but still >0
            (newQuantity != 0) && productModelList[position].qty > newQuantity -> {
                action = AnalyticsAction.CART_REMOVE_QUANTITY
            }
            // product was present now user wants to remove it
            (newQuantity == 0) && productModelList[position].qty > newQuantity -> {
                action = AnalyticsAction.CART_REMOVE_ITEM_NEW
                productModelList[position].id?.let { productList.remove(it) }
                AbandonedCartAnalytics.productList = productList
            }
        }

        action?.let {

            // Incremented once for each change that was classified into an action.
            AbandonedCartAnalytics.sequentialCounter += 1

            //  applying the quantity change of the product to the total
            AbandonedCartAnalytics.totalCartValue += (productModelList[position].price)
                .times((newQuantity - productModelList[position].qty))

            // The copy reports the product with its new quantity and leaves the list element's
            // `qty` unchanged.
            productModelList[position].copy(qty = newQuantity).let {
                AnalyticsReporter.mapWith(DataKeys.PRODUCT, it)
                    .also { map ->
                        if (it.showSponsored) {
                            // Only sponsored products carry their list position in the analytics
                            // map.
                            map[DataKeys.PRODUCT_POSITION] = position
                        }
                    }.let { map -> AnalyticsReporter.reportAction(action, map) }
            }
            if (action == AnalyticsAction.ADD_TO_CART_NEW) {
                // AppsFlyer gets an add-to-cart event only for a product that was not already in
                // the cart.
                HashMap<String, String>().also { map ->
                    map[AppsFlyerEvent.CONTENT_ID] = productModelList[position].id ?: ""
                }.also { map ->
                    AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, map)
                }
            }
        }
        // For unavailable items, one request is sent for each list entry whose id is in the
        // selected product's `productIdList`, each with `newQuantity`; otherwise a single request
        // for the selected product is sent.
        vm.cartRepository.updateCartItem(
            if (vm.isUnavailableItems(productModelList, position)) {
                // pick out the offers or similar products and forward the request to services
                productModelList.filter {
                    // filter out the items which contains the offers
                    // or similar product and map it to Product Request
                    productModelList[position].productIdList.contains(it.id)
                }.map {
                    ProductRequest(
                        itemId = it.id, quantity = newQuantity, substitutionValue = it.substitutionValue,
                        name = it.description, price = it.price,
                        comment = it.comment, upc = it.upc
                    )
                }

            } else {
                //just forward the request to services
                listOf(
                    productModelList[position].run {
                        ProductRequest(
                            itemId = id, quantity = newQuantity,
                            substitutionValue = substitutionValue,
                            name = description, price = price,
                            comment = comment, upc = upc
                        )
                    }
                )

            }
        ).let { flow ->
            MainActivityViewModelUpdateItemInCartInvokeSuspendInlinedMapClosure2x1(flow, vm)
        }.asLiveData(Dispatchers.IO).also {
            // The IO-backed LiveData becomes the builder's source, so its values reach observers
            // of the LiveData this block runs in.
            scope.emitSource(it)
        }
    }
}
