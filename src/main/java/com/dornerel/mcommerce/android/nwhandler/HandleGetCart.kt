/*
 * Fetches a cart with GET or creates one with PUT and a JSON body, and hands back a
 * GetCartResponse to a suspended delegate. The Method value picks both the HTTP verb and whether a
 * body is sent. The path depends on customerId, cartId and Method together. storeId and any
 * service or delivery type in createCartRequest become query parameters.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.util.LogAdapter

class HandleGetCart(
    suspendedDelegate: SuspendedDelegate<GetCartResponse>?,
    private val method: Method = Method.GET_CART,
    private val createCartRequest: CreateCartRequest? = null,
    private val customerId: String? = null,
    private val cartId: Int?,
    private val storeId: String
) : ErumsHandlerBase<GetCartResponse>(suspendedDelegate) {
    enum class Method {
        CREATE_CART, GET_CART
    }

    init {
        LogAdapter.verbose(TAG, "Action: $method")
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // Any value other than GET_CART, which here can only be CREATE_CART, is sent as PUT.
        return if (method === Method.GET_CART) {
            NetworkModuleHttpMethods.GET
        } else {
            NetworkModuleHttpMethods.PUT
        }
    }

    override fun getResponseType(): Class<GetCartResponse> {
        return GetCartResponse::class.java
    }

    // A customer cart is only fetched by GET; otherwise the cart id is used unless it is -1
    override fun getEndPoint(): String {
        // Example: a non-blank customerId "c7" with CREATE_CART skips both of the first two
        // branches, so the path is "/cart". With no customerId and cartId 42, the path is
        // "/cart/42".
        return if (customerId.isNullOrBlank().not() && method == Method.GET_CART) {
            "/cart/customer/$customerId"
        } else if (customerId.isNullOrBlank() && cartId != -1) {
            "/cart/$cartId"
        } else {
            "/cart"
        }
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters = ArrayList<Pair<String, String>>()
        // storeId is always the first parameter. The two type parameters follow only when
        // createCartRequest and that field are both non-null.
        queryParameters.add(Pair("storeId", storeId))
        createCartRequest?.serviceType?.let {
            queryParameters.add(Pair("serviceType", it))
        }
        createCartRequest?.deliveryType?.let {
            queryParameters.add(Pair("deliveryType", it))
        }
        return queryParameters
    }

    override fun getRequestData(): String {
        return if (method === Method.GET_CART) {
            // A GET sends whatever the base class supplies, and only CREATE_CART serializes
            // createCartRequest.
            super.getRequestData()
        } else {
            val gson = Gson()
            gson.toJson(createCartRequest)
        }
    }

    override fun getService(): Int {
        return CART_SERVICES
    }

    companion object {
        private const val TAG = "HandleGetCart"
    }
}
