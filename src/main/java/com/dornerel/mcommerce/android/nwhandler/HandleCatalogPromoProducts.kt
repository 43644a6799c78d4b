/*
 * Fetches the products on a virtual shelf for a store, using the catalog base URL and a fixed
 * shelf path, with the store and shelf ids as query parameters.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.CatalogProductResponseObject

private const val PROMO_PRODUCTS_END_POINT = "/virtual-shelf-products"

/**
 * Despite its name, this key is sent as a query parameter alongside storeId.
 */
private const val PROMO_PRODUCTS_HEADER_NAME = "virtualShelfId"

class HandleCatalogPromoProducts(
    private val storeId: String,
    private val promoCode: String,
    delegate: Delegate<CatalogProductResponseObject>?
) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {
    override fun getResponseType() = CatalogProductResponseObject::class.java
    override fun getService(): Int = CATALOG_SERVICES
    override fun getEndPoint(): String = PROMO_PRODUCTS_END_POINT

    override fun getQueryParameters() = listOf(
        "storeId" to storeId,
        PROMO_PRODUCTS_HEADER_NAME to promoCode
    )

    /**
     * Only the product list is checked; unlike HandleCatalogProducts, pagination may be missing.
     */
    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean =
        (response?.products != null)
}
