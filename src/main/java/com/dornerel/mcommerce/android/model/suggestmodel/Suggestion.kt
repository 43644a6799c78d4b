package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type Suggestion.
 */
data class Suggestion(
    @Expose
    @SerializedName("q")
    var query: String? = null,

    @Expose
    @SerializedName("dq")
    var dq: String? = null,

    @Expose
    @SerializedName("filters")
    var filters: List<SuggestionFilter>? = null
)
