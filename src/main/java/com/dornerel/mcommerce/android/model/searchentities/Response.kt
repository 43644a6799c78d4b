/*
 * Carries a search result block: the total hit count, the starting offset and the product
 * documents.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key docs is read into bloomreachProducts.
 */
data class Response (

    @Expose
    @SerializedName("numFound")
    var numFound: Int? = null,

    @Expose
    @SerializedName("start")
    var start: Int? = null,

    @Expose
    @SerializedName("docs")
    var bloomreachProducts: List<BloomreachProduct>? = null

)
