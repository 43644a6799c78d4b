/*
 * Reply echoing the channel, with one Store per store; either field is null when its key is
 * absent.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class UnavailableItemsResponse(

    @SerializedName("channel")
    val channel: String?,

    @SerializedName("stores")
    val stores: List<Store>?
)
