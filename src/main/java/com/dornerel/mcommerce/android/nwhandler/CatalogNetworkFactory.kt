/*
 * Builds catalog handlers for aisle, promo, BPN or UPC, paged, detail and unavailable-item
 * requests from the callback stored by setCallBack. Each call casts that one callback to the
 * delegate kind its handler takes, so the callback's real type must match the fetch being used.
 */
package com.dornerel.mcommerce.android.nwhandler

class CatalogNetworkFactory:
    BaseFactory<CatalogNetworkFactory>() {

    /**
     * Aisles, like the suspended BPN fetch, expect a SuspendedDelegate, while the rest take a
     * plain Delegate.
     */
    fun fetchBogoOrClubCardAislesList(storeId: String, offerType: String) =
        HandleCatalogAisles(
            storeId, offerType,
            delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<Any?>?)

    fun fetchPromoProductsList(storeId: String, promoCode: String) =
        HandleCatalogPromoProducts(storeId, promoCode,
            delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?)

    fun fetchBPNOrUPCProductsList(ids: List<String>,
                                  storeId: String, requestType: String) =
        HandleBPNOrUPCProducts(ids, storeId, requestType,
            delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?
        )

    /**
     * This is the same handler as fetchBPNOrUPCProductsList, but the plain-delegate slot gets null
     * and the callback goes to the suspended-delegate slot, so results arrive through the
     * suspended path.
     */
    fun fetchSuspendedBPNOrUPCProductsList(ids: List<String>,
                                  storeId: String, requestType: String) =
        HandleBPNOrUPCProducts(
            ids, storeId, requestType, null,
            delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<Any?>?)


    fun fetchCatalogProductsList(startId: Int,
                                 totalProducts: Int,
                                 storeId: String,
                                 departmentId: String,
                                 offerType: String) = HandleCatalogProducts(
        startId, totalProducts, storeId, departmentId, offerType,
        delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?)

    fun fetchCatalogProductDetails(id: String, storeId: String) =
        HandleCatalogProductDetails(id, storeId,
            delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?)

    fun fetchUnavailableItems(channelType: String, storeIds: List<String>, bpnIds: List<String>) =
        HandleCatalogDeals(
            channelType, storeIds, bpnIds,
            delegate as NWHandlerBaseNetworkModule.Delegate<Any?>?)


}
