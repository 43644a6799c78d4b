/*
 * Wraps the price facet buckets, read from the JSON key price.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacetRanges(@SerializedName("price") @Expose var priceRanges: List<PriceRange>? = null)
