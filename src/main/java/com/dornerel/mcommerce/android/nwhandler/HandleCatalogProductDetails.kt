/*
 * Fetches the details of one product for one store, with the product id in the path and the store
 * id as a query parameter. It replaces the base error-message parsing to read a userMessage field.
 * It accepts a response only when it has a detail with an item id and a non-empty price.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse
import org.json.JSONObject

class HandleCatalogProductDetails : HandleCatalogBase<ProductDetailsResponse> {
    val id: String
    val storeId: String

    constructor(
        id: String,
        storeId: String,
        delegate: Delegate<ProductDetailsResponse>?
    ) : super(delegate) {
        this.id = id
        this.storeId = storeId
    }

    override fun getResponseType() = ProductDetailsResponse::class.java

    /**
     * For example, id "123" and store "45" request productDetailsUrl plus "/products/123", with
     * storeId=45.
     */
    override fun getQueryParameters() = listOf("storeId" to storeId)
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            val errorString = error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            val jObjError = JSONObject(errorString)
            // Unlike the base class, a missing key falls back to the service-problem message
            // instead of the HTTP status. The error code is still taken from the base parsing.
            if (jObjError.has("userMessage"))
                return jObjError.getString("userMessage")
            else
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getService(): Int = PRODUCT_DETAILS_SERVICES

    override fun getEndPoint(): String = "/products/$id"

    /**
     * A price that is null or an empty string makes the response invalid.
     */
    override fun isValidResponse(response: ProductDetailsResponse?): Boolean =
            (response?.productDetail != null && response.productDetail.bpnId != null && response.productDetail.priceInfo != null
                    && !TextUtils.isEmpty(response.productDetail.priceInfo.price))

}
