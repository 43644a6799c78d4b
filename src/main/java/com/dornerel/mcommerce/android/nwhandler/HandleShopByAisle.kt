/*
 * Fetches the store's department hierarchy through the BloomReach base. It adds no extra
 * parameters, logs every API error message it builds and accepts only replies whose departments
 * are non-null.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.util.LogAdapter

private const val END_POINT = "/xapi/search/store-hierarchy"

private const val TAG = "HandleShopByAisle"

class HandleShopByAisle(delegate: SuspendedDelegate<ShopByAisleResponse>?)
    : HandleBloomReachBase<ShopByAisleResponse>(delegate) {

    override fun getResponseType() = ShopByAisleResponse::class.java

    /**
     * For example, status 500 with body "x" gives "Error code: 500 message: x". A null error
     * prints null in both places.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?)=
        "Error code: ${error?.httpStatus} message: ${error?.errorString}".also{
            LogAdapter.error(TAG,it)
        }

    override fun getAdditionalParameters() = ArrayList<Pair<String,String>>()

    override fun isValidResponse(response: ShopByAisleResponse?) = response?.departments != null

    override fun getEndPoint() = END_POINT
}
