/*
 * Groups the range, field and query facet sections of a search response, mapped from snake_case
 * JSON keys; any missing section stays null.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacetCounts(
    @SerializedName("facet_ranges") @Expose var facetRanges: FacetRanges? = null, @SerializedName("facet_fields")
    @Expose var facetFields: FacetFields? = null, @SerializedName("facet_queries") @Expose var facetQueries: FacetQueries? = null)
