/*
 * Holds a parsed search response, mapping its top-level JSON keys onto Kotlin properties through
 * Gson SerializedName annotations.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null.
 */
data class ProductsByBloomReachResponse (

    @Expose
    @SerializedName("response")
    var response: Response? = null,

    @Expose
    @SerializedName("facet_counts")
    var facetCounts: FacetCounts? = null,

    @Expose
    @SerializedName("category_map")
    var categoryMap: CategoryMap? = null,

    @Expose
    @SerializedName("did_you_mean")
    var didYouMean: List<Any>? = null,

    @Expose
    @SerializedName("autoCorrectQuery")
    var autoCorrectQuery: String? = null,

)
