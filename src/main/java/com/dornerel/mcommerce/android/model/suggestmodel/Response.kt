package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type Response.
 */
data class Response(
    @Expose
    @SerializedName("q")
    var q: String? = null,

    @Expose
    @SerializedName("suggestions")
    var suggestions: List<Suggestion>? = null,

    @Expose
    @SerializedName("numFound")
    var numFound: Int? = null,

    @Expose
    @SerializedName("products")
    var products: List<Any>? = null
)
