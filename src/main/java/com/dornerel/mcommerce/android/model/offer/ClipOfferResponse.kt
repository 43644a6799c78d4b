/*
 * Gson wrapper whose items list stays null when the JSON lacks that key.
 */
package com.dornerel.mcommerce.android.model.offer

import com.google.gson.annotations.SerializedName

data class ClipOfferResponse(
    @SerializedName(value = "items")
    val items: List<ClipItem>? = null,
)
