/*
 * Asks the BloomReach base for products similar to one item, sending paging, facet and item
 * parameters. A reply counts as valid only when its numFound value is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

private const val END_POINT = "/xapi/v1/aisles/similar-products"

class HandleSimilarProducts(private val bnp: String,
                            private val startIndex: Int,
                            private val endIndex: Int,
                            delegate: Delegate<ProductsByBloomReachResponse>?
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {
    override fun getResponseType() = ProductsByBloomReachResponse::class.java

    /**
     * startIndex is sent as start and endIndex as rows, both as decimal strings, so 0 and 24 give
     * "0" and "24". The bnp value is sent under the key bpn, and facet is always "true".
     */
    override fun getAdditionalParameters() =
        mutableListOf("start" to startIndex.toString(),
            "rows" to endIndex.toString(),
            "facet" to true.toString(),
            "bpn" to bnp,
            "sort" to "")

    override fun isValidResponse(response: ProductsByBloomReachResponse?) = response?.response?.numFound !=null

    override fun getEndPoint(): String {
       return END_POINT
    }
}
