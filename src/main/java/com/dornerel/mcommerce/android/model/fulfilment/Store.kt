/*
 * Per-store result inside UnavailableItemsResponse, mapped from snake_case keys. Counts and totals
 * arrive as strings, not numbers, and any field is null when its key is absent.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("cart_unavailable_total")
    val cartUnavailableTotal: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("not_offered_count")
    val notOfferedCount: String?,
    @SerializedName("not_offered_ids")
    val notOfferedIds: List<NotOfferedId>?,
    @SerializedName("oos_count")
    val oosCount: String?,
    @SerializedName("oos_offered_ids")
    val oosOfferedIds: List<NotOfferedId>?
)
