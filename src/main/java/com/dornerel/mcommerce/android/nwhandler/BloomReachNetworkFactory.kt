/*
 * Builds handlers for aisle, product-listing, similar-product, pixel and autocomplete requests.
 * Each handler gets the callback stored by setCallBack, so setCallBack must be called first or the
 * handler receives a null delegate.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

class BloomReachNetworkFactory:
    BaseFactory<BloomReachNetworkFactory>() {

    /**
     * Only the aisle handler takes a suspended delegate. The other fetches here cast the callback
     * to a plain Delegate, and handlePixel passes it uncast.
     */
    fun fetchAislesList() = HandleShopByAisle(
        delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<Any?>?)

    fun fetchBloomReachProductsList(categoryId: String,
                              startIndex: Int,
                              endIndex: Int,
                              isDeals: Boolean,
                              sortOption: String?) = HandleProductsByBloomReach(
        categoryId, startIndex, endIndex, isDeals, sortOption,
        delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?
    )

    fun fetchSimilarProducts(productId: String,
                             startIndex: Int,
                             endIndex: Int) = HandleSimilarProducts(
        productId, startIndex, endIndex,
        delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?
    )

    fun handlePixel(action: HandlePixel.ACTIONS, parameters: HashMap<DataKeys, Any>) =
        HandlePixel(delegate, action, parameters)

    fun handleAutoComplete(searchCriteria: String) =
        HandleAutoComplete(delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?, searchCriteria)




}
