/*
 * Runs a paged category product search through HandleBloomReachBase at /xapi/search/products. It
 * passes the category, paging window and sort as additional parameters, and adds an offer filter
 * when deals are requested. A reply is valid once it reports a numFound count.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

class HandleProductsByBloomReach(private val categoryId: String,
                                 private val startIndex:Int,
                                 private val endIndex:Int,
                                 private val isDeals: Boolean,
                                 private val sortOption: String?,
                                 delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>?):HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {
    override fun getResponseType(): Class<ProductsByBloomReachResponse> = ProductsByBloomReachResponse::class.java


    override fun getAdditionalParameters(): List<Pair<String, String>> {
            // Note that endIndex is sent as "rows", a row count, not an end position. For example,
            // startIndex 40 and endIndex 20 ask for 20 rows starting at row 40. Also, "q" is
            // always empty and a null sortOption becomes an empty "sort".
            val parameters = mutableListOf("rows" to "$endIndex", "start" to "$startIndex", "category-id" to categoryId, "pagename" to "aisles",
                    "search-type" to "category", "q" to "",
                    "sort" to (sortOption ?: ""))
            // The "fq" pair is present only when isDeals is true; otherwise no offer filter is
            // sent.
            if(true == isDeals){
                parameters.add("fq" to "offerType:\"Y\"")
            }
            return parameters
        }

    override fun getEndPoint(): String = "/xapi/search/products"

    /**
     * A numFound of zero still passes; only a missing count, response or body fails.
     */
    override fun isValidResponse(response: ProductsByBloomReachResponse?): Boolean {
        return (response?.response?.numFound != null)
    }
}
