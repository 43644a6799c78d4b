/*
 * Wraps a JSON response holding two offer lists; either list is null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class J4UOffersResponse(
        @SerializedName("cc")
        val cc: ArrayList<J4UOfferModel>? = null,
        @SerializedName("pd")
        val pd: ArrayList<J4UOfferModel>? = null
)
